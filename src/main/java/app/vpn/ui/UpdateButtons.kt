/*
 * Holds the content lambdas for two update-prompt buttons, each a single localized text, to be
 * passed as a button's RowScope content slot. The "now" label is larger and medium weight and
 * keeps the surrounding content color. The "later" label is smaller, normal weight and tinted with
 * the theme primary color.
 */
package app.vpn.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.widgets.themeColor
import com.fenremex.vpn.R
import ui.theme.AppTheme

internal val updateNowButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.update_now),
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}

internal val updateLaterButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.update_later),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        color = themeColor(AppTheme.colorPrimary)
    )
}
