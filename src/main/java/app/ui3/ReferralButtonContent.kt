package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import app.widgets.composableContent
import app.widgets.themeColor
import ui.theme.AppTheme

/**
 * The referral cards' icon button contents, built once: [codeButton] copies, [linkButton] shares.
 */
object ReferralButtonContent {
    @JvmField
    val codeButton: ComposableLambda = composableContent(@Composable {
        Icon(Icons.Rounded.ContentCopy, contentDescription = null, tint = themeColor(AppTheme.colorOnSurfaceVariant))
    })

    @JvmField
    val linkButton: ComposableLambda = composableContent(@Composable {
        Icon(Icons.Rounded.Share, contentDescription = null, tint = themeColor(AppTheme.colorOnSurfaceVariant))
    })
}
