package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Language
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.di.StringResources
import app.update.UpdateAvailable
import app.update.UpdateStatus
import app.widgets.runComposable
import com.google.crypto.tink.shaded.protobuf.r0_2

/**
 * Rows of the profile's preferences card (ProfileContent): the language row, the support row
 * (ProfileMenuRow kind 2), and the app version with the state of the update check. [supportEmail]
 * is not shown: the first commit's support row has a subtitle of its own.
 */
class SettingsSection(
    val supportEmail: String?,
    val onPreferencesClick: () -> Unit,
    val settings: UpdateStatus?,
    val appVersion: String?,
    val onSupportClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) { Content() }

    @Composable
    fun Content() {
        r0_2.C(
            icon = Icons.Rounded.Language,
            title = stringResource(StringResources.profile_language),
            onClick = onPreferencesClick
        )
        // The first commit's support row, with its own subtitle in place of [supportEmail].
        ProfileMenuRow(onSupportClick, 2)(currentComposer, 0)
        // The version row has no action; the update check's state is shown under it.
        val updateText = when (val status = settings) {
            is UpdateAvailable -> stringResource(StringResources.update_available, status.versionName)
            UpdateStatus.Checking -> stringResource(StringResources.update_checking)
            UpdateStatus.UpToDate -> stringResource(StringResources.update_uptodate)
            UpdateStatus.Failure -> stringResource(StringResources.update_error)
            else -> null
        }
        r0_2.C(
            icon = Icons.Rounded.Info,
            title = stringResource(StringResources.profile_version, appVersion ?: ""),
            onClick = {},
            value = updateText,
            disabled = true
        )
    }
}
