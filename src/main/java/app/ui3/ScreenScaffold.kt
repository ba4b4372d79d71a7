/*
 * Draws three pieces of a screen from one class that is also a composable lambda of type
 * (Composer, Int) -> Unit. The kind field picks the piece, and draw() casts the five untyped
 * fields to whatever that kind expects, so each constructor call must put its values in the
 * positions that kind reads. Kind 0 and the default branch pass all five fields unchanged to
 * ScreenSection. Kind 1 renders a language row and an update row from a language code, two click
 * callbacks, an update status and a version string.
 */
package app.ui3

import com.fenremex.vpn.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material.icons.rounded.SystemUpdate
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composer
import app.widgets.runComposable
import app.widgets.themeColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.crypto.tink.shaded.protobuf.r0_2
import app.update.UpdateAvailable
import app.update.UpdateStatus.Checking as UpdateChecking
import app.update.UpdateStatus.Failure as UpdateError
import app.update.UpdateStatus.Idle as UpdateIdle
import app.update.UpdateStatus as UpdateState
import app.update.UpdateStatus.UpToDate as UpdateUpToDate
import ui.theme.AppTheme
import java.util.Locale

/**
 * The fields are Any? so that one class can serve every kind; a value of the wrong type in a slot
 * fails only when draw() casts it.
 */
class ScreenScaffold(
    private val content: Any?,
    private val action: Any?,
    private val value: Any?,
    private val state: Any?,
    private val extra: Any?,
    // 0 = full-screen background box, 1 = language and update rows, 2 = translucent container
    private val kind: Int
) : (Composer, Int) -> Unit {
    /**
     * Places the named arguments in the slots kind 1 reads: content = language code, action =
     * update status, value = language click, state = update click, extra = version. Swapping any
     * pair breaks a cast in draw().
     */
    constructor(
        languageCode: String,
        onLanguageClick: () -> Unit,
        updateState: UpdateState,
        appVersion: String,
        onCheckUpdates: () -> Unit
    ) : this(languageCode, updateState, onLanguageClick, onCheckUpdates, appVersion, 1)

    /** Draws this kind on the caller's composer, as the composable lambda BootstrapLayout passes. */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) { draw() }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun draw() {
        // Kind 2 and any other value not listed take the else branch.
        when (kind) {
            0 -> {
                Box(Modifier.fillMaxSize().background(themeColor(AppTheme.colorBackground))) {
                    // Passes the five fields unchanged to ScreenSection with kind 0, drawn in the
                    // scope of the lambda given to r0_2.t.
                    r0_2.t(content = { ScreenSection(content, action, value, state, extra, 0).draw(this) })
                }
            }
            1 -> {
                val languageIcon = Icons.Rounded.Language
                val languageTitle = stringResource(R.string.profile_language)
                val languageCode = content as String
                // Shows the language under its own name, or the raw code if it is not one of these
                val languageName = if (languageCode.isBlank()) {
                    null
                } else {
                    when (languageCode.lowercase(Locale.ROOT).take(2)) {
                        "zh" -> "\u4e2d\u6587"
                        "ru" -> "\u0420\u0443\u0441\u0441\u043a\u0438\u0439"
                        "it" -> "Italiano"
                        "es" -> "Espa\u00f1ol"
                        "en" -> "English"
                        "ar" -> "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"
                        else -> languageCode
                    }
                }
                r0_2.C(languageIcon, languageTitle, value as () -> Unit, value = languageName)

                val updateIcon = Icons.Rounded.SystemUpdate
                val updateTitle = stringResource(R.string.profile_check_updates)
                val updateState = action as UpdateState
                // Exhaustive over UpdateStatus. Idle fills in the version string from extra, and
                // UpdateAvailable fills in its own versionName.
                val updateStatus = when (updateState) {
                    UpdateIdle -> stringResource(R.string.profile_version, extra as String)
                    UpdateChecking -> stringResource(R.string.update_checking)
                    UpdateUpToDate -> stringResource(R.string.update_uptodate)
                    is UpdateAvailable -> stringResource(R.string.update_available, updateState.versionName)
                    UpdateError -> stringResource(R.string.update_error)
                }
                // The update row gets disabled = true only in the Checking state; every other
                // state passes false.
                val enabled = updateState !is UpdateChecking
                r0_2.C(updateIcon, updateTitle, state as () -> Unit, value = updateStatus, disabled = !enabled)
            }
            else -> {
                // The container uses the background colour at 0.94 alpha, so what lies behind it
                // shows through slightly.
                NavigationBar(
                    containerColor = themeColor(AppTheme.colorBackground).copy(alpha = 0.94f),
                    contentColor = themeColor(AppTheme.colorOnBackground),
                ) {
                    ScreenSection(content, action, value, state, extra, 1).draw(this)
                }
            }
        }
    }
}
