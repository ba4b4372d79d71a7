/*
 * Draws the inner content of a revoke-device action inside a row: a small danger-coloured spinner
 * while loading is true, otherwise a delete icon, a 4 dp gap and the revoke label. The caller
 * passes an instance where a (RowScope, Composer, Int) function is expected, and invoke runs
 * content on the caller's composer.
 */
package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DeleteOutline
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.widgets.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di.StringResources
import app.widgets.themeColor
import ui.theme.AppTheme

class RevokeDeviceButton(val loading: Boolean) : (RowScope, Composer, Int) -> Unit {
    /** Runs [content] on the caller's composer, as a composable lambda of the scope. */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        runComposable(composer) { scope.content() }
    }

    @Composable
    private fun RowScope.content() {
        // Loading replaces the icon and the label entirely, so only the 18 dp spinner shows, the
        // same size as the icon.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = themeColor(AppTheme.colorDanger),
                strokeWidth = 2.dp
            )
        } else {
            // The icon carries the same label as its description, so accessibility services
            // announce the action on the icon as well as on the text.
            Icon(
                imageVector = Icons.Rounded.DeleteOutline,
                contentDescription = stringResource(StringResources.devices_revoke_action),
                modifier = Modifier.size(18.dp),
                tint = themeColor(AppTheme.colorDanger)
            )
            Spacer(Modifier.width(4.dp))
            Text(
                stringResource(StringResources.devices_revoke_action),
                color = themeColor(AppTheme.colorDanger)
            )
        }
    }
}
