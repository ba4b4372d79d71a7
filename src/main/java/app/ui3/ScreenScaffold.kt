package app.ui3

import J.z0_2
import app.di.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.crypto.tink.shaded.protobuf.r0_2
import app.update.UpdateAvailable
import app.update.UpdateChecking
import app.update.UpdateError
import app.update.UpdateIdle
import app.update.UpdateState
import app.update.UpdateUpToDate
import ui.theme.AppTheme
import t4.l_2
import java.util.Locale

/**
 * Fields are positional and their meaning depends on kind. Casts in invoke fail if a kind gets
 * values of other types.
 */
class ScreenScaffold(
    private val content: Any?,
    private val action: Any?,
    private val value: Any?,
    private val state: Any?,
    private val extra: Any?,
    // 0 = full-screen background box, 1 = language and update rows, 2 = translucent container
    private val kind: Int
) {
    /**
     * Fields are stored out of parameter order. content gets languageCode, action gets
     * updateState, value gets onLanguageClick, state gets onCheckUpdates, and extra gets
     * appVersion.
     */
    constructor(
        languageCode: String,
        onLanguageClick: () -> Unit,
        updateState: UpdateState,
        appVersion: String,
        onCheckUpdates: () -> Unit
    ) : this(languageCode, updateState, onLanguageClick, onCheckUpdates, appVersion, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Every kind other than 0 and 1 falls to the translucent container.
        when (kind) {
            0 -> {
                Box(Modifier.fillMaxSize().background(AppTheme.colorBackground)) {
                    r0_2.t(content = ScreenSection(content, action, value, state, extra, 0))
                }
            }
            1 -> {
                val languageIcon = l_2.e0()
                val languageTitle = stringResource(R.string.profile_language)
                val languageCode = content as String
                // Shows the language under its own name, or the raw code if it is not one of these
                val languageName = if (languageCode.isBlank()) {
                    null
                } else {
                    // Only the first two letters count, matched case-insensitively. For example,
                    // "zh-CN" becomes "zh" and "EN_us" becomes "en". An unmatched code is shown as
                    // given, in its original case.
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

                val updateIcon = l_2.j0()
                val updateTitle = stringResource(R.string.profile_check_updates)
                val updateState = action as UpdateState
                val updateStatus = when (updateState) {
                    // The idle state shows the app version taken from extra.
                    UpdateIdle -> stringResource(R.string.profile_version, extra as String)
                    UpdateChecking -> stringResource(R.string.update_checking)
                    UpdateUpToDate -> stringResource(R.string.update_uptodate)
                    is UpdateAvailable -> stringResource(R.string.update_available, updateState.versionName)
                    UpdateError -> stringResource(R.string.update_error)
                }
                // The row is disabled while a check runs, so it can't start another.
                val enabled = updateState !is UpdateChecking
                r0_2.C(updateIcon, updateTitle, state as () -> Unit, value = updateStatus, enabled = enabled)
            }
            else -> {
                // The background alpha is 0.94, so the content behind shows through slightly.
                z0_2.a(
                    null,
                    AppTheme.colorBackground.copy(alpha = 0.94f),
                    AppTheme.colorOnBackground,
                    0,
                    null,
                    ScreenSection(content, action, value, state, extra, 1)
                )
            }
        }
    }
}
