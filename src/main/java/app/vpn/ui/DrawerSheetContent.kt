/*
 * Draws the contents of a navigation drawer sheet from the values held by DrawerSheetContent.
 * render runs inside a ColumnScope and lays out a full-height column: a header card with the app
 * name and an optional status line, a list of navigation items built from menuItems, and an
 * account entry pushed to the bottom. Selection is decided by comparing selectedRoute with each
 * item's route. Clicks are not handled here but reported through onItemClick and onAccountClick.
 */
package app.vpn.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountCircle
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import app.di.StringResources
import app.widgets.composableContent
import app.widgets.themeColor
import ui.theme.AppTheme

/**
 * Collects the drawer's inputs; render reads them directly and none of them is reassigned.
 */
class DrawerSheetContent(
    private val menuItems: ArrayList<DrawerNavItem>,
    private val onAccountClick: () -> Unit,
    private val showUpgrade: Boolean,
    private val subtitle: String?,
    private val showVersion: Boolean,
    private val selectedRoute: String,
    private val onItemClick: (DrawerNavItem) -> Unit,
) {

    /**
     * Declared as an extension on ColumnScope, so it must be called from inside a column; the
     * Column it creates supplies its own scope for the weight used further down.
     */
    @Composable
    fun ColumnScope.render() {
        // The sheet's background fades from top to bottom, from the inverse colour at 98% opacity
        // to the background colour.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            themeColor(AppTheme.colorInverse).copy(alpha = 0.98f),
                            themeColor(AppTheme.colorBackground),
                        ),
                    ),
                )
                .padding(horizontal = 16.dp, vertical = 20.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        Brush.linearGradient(
                            colors = listOf(
                                themeColor(AppTheme.colorPrimary).copy(alpha = 0.12f),
                                themeColor(AppTheme.colorSecondary).copy(alpha = 0.08f),
                            ),
                        ),
                    )
                    .padding(18.dp),
            ) {
                r0_2.d()
                Spacer(Modifier.height(12.dp))
                Text(
                    text = stringResource(StringResources.app_name),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = themeColor(AppTheme.colorOnBackground),
                )
                // At most one status line appears under the app name. showUpgrade wins and calls
                // s0_2.SkeletonLine, a non-null subtitle is shown only when showUpgrade is false,
                // and with neither nothing is added, not even the spacer.
                when {
                    showUpgrade -> {
                        Spacer(Modifier.height(6.dp))
                        s0_2.SkeletonLine(0.72f, 12f, null, currentComposer, 0)
                    }
                    subtitle != null -> {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = subtitle,
                            style = MaterialTheme.typography.bodySmall,
                            color = themeColor(AppTheme.colorOnSurface),
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
                f0_2.e(showVersion)
            }
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(StringResources.menu_section_nav),
                style = MaterialTheme.typography.labelMedium,
                color = themeColor(AppTheme.colorOnSurface),
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
            )
            // Items are drawn in list order. An empty list leaves only the section heading, and if
            // several items share the selected route, all of them are highlighted.
            menuItems.forEach { item ->
                val selected = selectedRoute == item.route
                // contentColor tints the icon: primary for the selected item, onSurface otherwise.
                // For example, when selectedRoute equals the second item's route, only that item
                // gets a primary icon and a container in the primary colour at 14% opacity.
                val contentColor = if (selected) themeColor(AppTheme.colorPrimary) else themeColor(AppTheme.colorOnSurface)
                NavigationDrawerItem(
                    label = { ComposableContent(0, item).invoke(currentComposer, 0) },
                    selected = selected,
                    onClick = { onItemClick(item) },
                    modifier = Modifier.padding(vertical = 3.dp),
                    icon = { Icon(item.icon, contentDescription = null, tint = contentColor) },
                    shape = RoundedCornerShape(14.dp),
                    colors = NavigationDrawerItemDefaults.colors(
                        selectedContainerColor = if (selected) themeColor(AppTheme.colorPrimary).copy(alpha = 0.14f) else Color.Transparent,
                        unselectedContainerColor = Color.Transparent,
                        selectedIconColor = themeColor(AppTheme.colorPrimary),
                        unselectedIconColor = contentColor,
                        selectedTextColor = themeColor(AppTheme.colorOnBackground),
                        unselectedTextColor = themeColor(AppTheme.colorOnBackground).copy(alpha = 0.92f),
                    ),
                )
            }
            // The weighted spacer takes all height left over in the full-height column, so the
            // divider and account section sit at the bottom of the sheet however few items are
            // above. If the items use up the height, the spacer gets none.
            Spacer(Modifier.weight(1f))
            HorizontalDivider(color = themeColor(AppTheme.colorOutline).copy(alpha = 0.35f))
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(StringResources.menu_section_account),
                style = MaterialTheme.typography.labelMedium,
                color = themeColor(AppTheme.colorOnSurface),
                modifier = Modifier.padding(start = 8.dp, bottom = 8.dp),
            )
            // The account entry is never marked selected, so only the unselected colours given
            // here apply. Tapping it calls onAccountClick, and its label comes from
            // ComposableSingletonsA.logoutItemLambda.
            NavigationDrawerItem(
                label = composableContent(ComposableSingletonsA.logoutItemLambda),
                selected = false,
                onClick = onAccountClick,
                modifier = Modifier.padding(vertical = 3.dp),
                icon = { Icon(Icons.Rounded.AccountCircle, contentDescription = null) },
                shape = RoundedCornerShape(14.dp),
                colors = NavigationDrawerItemDefaults.colors(
                    unselectedIconColor = themeColor(AppTheme.colorOnSurfaceVariant).copy(alpha = 0.9f),
                    unselectedTextColor = themeColor(AppTheme.colorOnSurfaceVariant).copy(alpha = 0.95f),
                ),
            )
        }
    }
}
