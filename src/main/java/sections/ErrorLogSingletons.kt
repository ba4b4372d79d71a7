package sections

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
 * The error log screen's shared content lambdas, built once: [emptyContent] is the card shown when
 * the log is empty.
 */
object ErrorLogSingletons {
    @JvmField
    val emptyContent: ComposableLambda = composableContent(@Composable { _: ColumnScope ->
        Text(
            stringResource(R.string.error_log_empty),
            color = themeColor(AppTheme.colorOnSurface),
            style = MaterialTheme.typography.bodyMedium,
        )
    })
}
