package sections

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.widgets.composableContent
import androidx.compose.ui.res.stringResource
import com.fenremex.vpn.R

/**
 * The devices screen's shared content lambdas, built once: [retryLabel] is the retry button's
 * label.
 */
object DeviceSingletons {
    @JvmField
    val retryLabel: ComposableLambda = composableContent(@Composable { _: RowScope ->
        Text(stringResource(R.string.common_retry))
    })
}
