package app.ui3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import app.di.StringResources
import app.widgets.composableContent
import app.widgets.themeColor
import ui.theme.AppTheme

/**
 * The referral cards' icon button contents, built once: both copy (ClipboardCopyAction), [codeButton]
 * the code and [linkButton] the invite link, each described by what it copies.
 */
object ReferralButtonContent {
    @JvmField
    val codeButton: ComposableLambda = composableContent(@Composable {
        Icon(Icons.Rounded.ContentCopy, contentDescription = stringResource(StringResources.referral_your_code), tint = themeColor(AppTheme.colorOnSurfaceVariant))
    })

    @JvmField
    val linkButton: ComposableLambda = composableContent(@Composable {
        Icon(Icons.Rounded.ContentCopy, contentDescription = stringResource(StringResources.referral_invite_link), tint = themeColor(AppTheme.colorOnSurfaceVariant))
    })
}
