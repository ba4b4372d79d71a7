package n3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.widgets.composableContent
import androidx.compose.ui.res.stringResource
import app.widgets.themeColor
import com.fenremex.vpn.R
import ui.theme.AppTheme

/**
 * Content lambdas shared by every caller, built once (the minified build's ComposableSingletons):
 * [c] the device removal dialog's title, [e] the empty device list card's text.
 */
object t_2 {
    @JvmField
    val c: ComposableLambda = composableContent(@Composable {
        Text(stringResource(R.string.devices_revoke_title))
    })

    @JvmField
    val e: ComposableLambda = composableContent(@Composable { _: ColumnScope ->
        Text(
            stringResource(R.string.devices_empty),
            color = themeColor(AppTheme.colorOnSurface),
            style = MaterialTheme.typography.bodyMedium,
        )
    })
}
