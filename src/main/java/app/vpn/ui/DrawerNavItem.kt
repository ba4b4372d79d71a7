/*
 * One drawer navigation entry; isPrimary defaults to false, badgeCount has no default.
 */
package app.vpn.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class DrawerNavItem(
    val route: String,
    val label: String,
    val icon: ImageVector,
    val isPrimary: Boolean = false,
    val badgeCount: Int,
)
