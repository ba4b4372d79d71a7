package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.Payments
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Place
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.news.ui.AppUiHelpers
import app.vpn.nav.NavDestination
import app.vpn.ui.ComposableContent
import com.fenremex.vpn.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DrawerState

/**
 * Bodies of ScreenScaffold, with its fields in the same positions. Kind 1 is the bottom bar's
 * tabs: content is the current route, action the coroutine scope, value the drawer, state the
 * NavHostController and extra the drawer routes. No caller builds kind 0, so it draws nothing.
 */
class ScreenSection(
    private val content: Any?,
    private val action: Any?,
    private val value: Any?,
    private val state: Any?,
    private val extra: Any?,
    private val kind: Int,
) {
    @Composable
    fun draw(scope: BoxScope) {
    }

    /** One tab per destination; the current route's tab is selected, a tab click navigates there. */
    @Composable
    fun draw(scope: RowScope) {
        if (kind != 1) return
        val route = content as String
        for (destination in destinations) {
            with(scope) {
                NavigationBarItem(
                    selected = route == destination.route,
                    onClick = {
                        AppUiHelpers.popBackStackOrNavigate(
                            action as CoroutineScope, route, state as NavHostController, extra as Set<*>,
                            value as DrawerState, destination.route
                        )
                    },
                    icon = { ComposableContent(3, destination).invoke(currentComposer, 0) },
                    label = { Text(stringResource(destination.labelRes)) },
                )
            }
        }
    }

    private companion object {
        val destinations = listOf(
            NavDestination("home", Icons.Rounded.Home, R.string.nav_home),
            NavDestination("location", Icons.Rounded.Place, R.string.nav_location),
            NavDestination("pricing", Icons.Rounded.Payments, R.string.nav_pricing),
            NavDestination("profile", Icons.Rounded.Person, R.string.nav_profile),
        )
    }
}
