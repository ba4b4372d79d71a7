package com.fenremex.vpn

import android.app.Activity
import android.app.DownloadManager
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.update.MainUiState
import app.update.MainViewModel
import com.fenremex.vpn.push.FcmTokenService
import com.google.firebase.messaging.RemoteMessage
import de.blinkt.openvpn.core.OpenVPNService
import kotlinx.coroutines.cancel
import org.amnezia.awg.backend.GoBackend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

/**
 * The device around the app, for the start command and the tests: the launcher's start, a restart,
 * and what the device shows outside the activity (notifications, clipboard, other apps started).
 */
object Host {
    private val app get() = ApplicationProvider.getApplicationContext<ChinaVpnApplication>()

    /** The main view model's ui state in [scenario]'s activity, as the screens draw it. */
    fun state(scenario: ActivityScenario<Activity>): MainUiState {
        lateinit var state: MainUiState
        scenario.onActivity { state = ViewModelProvider(it as ComponentActivity)[MainViewModel::class.java].state.value }
        return state
    }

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

    /**
     * The user allows the app to set up a VPN, as in Android's consent dialog (VpnService.prepare then
     * has nothing more to ask).
     */
    fun allowVpn() = ShadowVpnService.setPrepareResult(null)

    /**
     * The device loses the tunnel, as when its network or the engine's process goes away: the
     * running engine (AmneziaWG or OpenVPN stand-in) takes it down and reports it as it would.
     */
    fun drop() = check(GoBackend.lose() || OpenVPNService.lose()) { "no tunnel is up" }

    /**
     * The person taps the notification titled [title]: its content intent is sent, the notification
     * goes if it cancels itself, and the activity the intent starts (MainActivity, singleTop, on top)
     * gets it as Android delivers it there, through onNewIntent.
     */
    fun openNotification(scenario: ActivityScenario<Activity>, title: String) {
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val shown = manager.activeNotifications.first { it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }
        shown.notification.contentIntent.send()
        if (shown.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(shown.tag, shown.id)
        val intent = shadowOf(app).nextStartedActivity
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, intent) }
    }

    private val services = mutableMapOf<Class<*>, ServiceController<out Service>>()
    private var servicesApp: Any? = null
    private var startId = 0

    /**
     * What Android does with the services the app started: each start goes to the service's
     * onStartCommand, the service created first when it isn't running; a service that stopped itself
     * is destroyed. Runs while a person waits (Screen.waitFor).
     */
    fun runServices() {
        if (servicesApp !== app) services.clear().also { servicesApp = app }
        generateSequence { shadowOf(app).nextStartedService }.forEach { intent ->
            val type = Class.forName(intent.component!!.className).asSubclass(Service::class.java)
            services.getOrPut(type) { Robolectric.buildService(type, intent).create() }
                .withIntent(intent).startCommand(0, ++startId)
        }
        services.values.removeIf { shadowOf(it.get()).isStoppedBySelf.also { stopped -> if (stopped) it.destroy() } }
    }

    /** The notifications showing, "title · text" each (the expanded text, its lines joined by " · ", where there is one). */
    fun notifications(): List<String> =
        shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.map {
            val text = it.extras.getCharSequence(Notification.EXTRA_BIG_TEXT) ?: it.extras.getCharSequence(Notification.EXTRA_TEXT)
            "${it.extras.getCharSequence(Notification.EXTRA_TITLE)} · ${text?.toString()?.replace("\n", " · ")}"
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

    /** The downloads handed to the device's DownloadManager, oldest first: "address · header: value, …". */
    fun downloads(): List<String> {
        // The shadow's ids run on across tests; its map of them is what this test's app enqueued.
        @Suppress("UNCHECKED_CAST")
        val requests = ShadowDownloadManager::class.java.getDeclaredField("requestMap").apply { isAccessible = true }
            .get(null) as Map<Long, DownloadManager.Request>
        return requests.toSortedMap().values.map { shadowOf(it) }.map { request ->
            "${request.uri} · " + request.requestHeaders.joinToString { "${it.first}: ${it.second}" }
        }
    }

    /** Firebase's part: a new registration token handed to the app's FcmTokenService, as on a new install. */
    fun firebaseToken(token: String) = fcm().onNewToken(token)

    /** A push message handed to FcmTokenService as Firebase hands it (title, body and an optional link in its data). */
    fun push(title: String, body: String, link: String? = null) =
        fcm().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", title)
            putString("body", body)
            link?.let { putString("link", it) }
        }))

    private fun fcm() = Robolectric.buildService(FcmTokenService::class.java).create().get()
}
