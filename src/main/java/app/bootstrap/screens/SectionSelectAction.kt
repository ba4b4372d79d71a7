package app.bootstrap.screens

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import app.news.ui.AppUiHelpers
import app.vpn.ui.DrawerNavItem
import kotlinx.coroutines.CoroutineScope

/**
 * Tap on a drawer item: goes to the item's route from [route], the route shown now, through
 * popBackStackOrNavigate (which also closes the drawer).
 */
class SectionSelectAction(
    private val scope: CoroutineScope,
    private val route: String,
    private val navController: NavHostController,
    private val drawerRoutes: Set<*>,
    private val drawerState: DrawerState,
) : (DrawerNavItem) -> Unit {
    override fun invoke(item: DrawerNavItem) {
        AppUiHelpers.popBackStackOrNavigate(scope, route, navController, drawerRoutes, drawerState, item.route)
    }
}
