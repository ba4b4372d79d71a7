package app.vpn.nav

import androidx.compose.ui.graphics.vector.ImageVector

/** A tab of the bottom navigation bar: its route, icon and label string. */
data class NavDestination(
    val route: String,
    val icon: ImageVector,
    val labelRes: Int,
)
