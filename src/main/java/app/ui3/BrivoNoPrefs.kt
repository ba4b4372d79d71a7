package app.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di.StringResources
import app.widgets.themeColor
import ui.theme.AppTheme

/** The content of smart connect's toggle button (RefreshIconLambda case 0). */
object BrivoNoPrefs {
    /** The toggle's label: "More apps" and an expand icon in the theme's tint. */
    @JvmField
    val iconTint: @Composable RowScope.() -> Unit = {
        Text(stringResource(StringResources.smart_connect_more_apps))
        Icon(Icons.Rounded.ExpandMore, contentDescription = null, tint = themeColor(AppTheme.colorOnSurface))
    }
}
