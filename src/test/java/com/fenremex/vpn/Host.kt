package com.fenremex.vpn

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.cancel
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The device around the app, for the start command and the tests: the launcher's start, a restart,
 * and what the device shows outside the activity (notifications, clipboard, other apps started).
 */
object Host {
    private val app get() = ApplicationProvider.getApplicationContext<ChinaVpnApplication>()

    /** Starts MainActivity as the launcher does, by its name in the manifest. */
    fun launch(): ActivityScenario<Activity> =
        ActivityScenario.launch(Intent(Intent.ACTION_MAIN).setClassName(app, "com.fenremex.vpn.MainActivity"))

    /**
     * The app closed and started again, as after the process ends: the activity is destroyed, the
     * application's work is cancelled and its onCreate runs again (a new AppContainer, stored settings
     * read back from the device), and MainActivity is started anew. What the app stored is kept.
     */
    fun restart(scenario: ActivityScenario<Activity>): ActivityScenario<Activity> {
        scenario.close()
        app.container.scope.cancel()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }
            .set(null, null)
        app.onCreate()
        return launch()
    }

    /** Time passing on the device: its clock moves on [seconds], and what falls due meanwhile runs (timers, polls). */
    fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The notifications showing, "title · text" each. */
    fun notifications(): List<String> =
        shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.map {
            "${it.extras.getCharSequence(Notification.EXTRA_TITLE)} · ${it.extras.getCharSequence(Notification.EXTRA_TEXT)}"
        }

    /** The clipboard's text, null when empty. */
    fun clipboard(): String? =
        app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.takeIf { it.itemCount > 0 }
            ?.getItemAt(0)?.coerceToText(app)?.toString()

    /** The activities of other apps started since the last call (the app's own are left out). */
    fun otherApps(): List<Intent> =
        generateSequence { shadowOf(app).nextStartedActivity }
            .filter { (it.component?.packageName ?: it.`package`) != app.packageName }
            .toList()
}
