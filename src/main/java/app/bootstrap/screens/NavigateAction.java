/*
 * Click handler that navigates to the route held by a drawer menu item. Every captured value is
 * forwarded unchanged to AppUiHelpers.popBackStackOrNavigate, and the item's route, read when the
 * click happens, is the target.
 */
package app.bootstrap.screens;

import androidx.compose.material3.DrawerState;
import androidx.navigation.NavHostController;
import app.news.ui.AppUiHelpers;
import app.vpn.ui.DrawerNavItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

// Navigates to the route of the given menu item.
public final class NavigateAction implements Function0 {
    public final DrawerNavItem state;
    public final CoroutineScope navController;
    public final String route;
    public final NavHostController navigator;
    public final Set keys;
    public final DrawerState scope;

    public NavigateAction(DrawerNavItem navItem, CoroutineScope coroutineScopeHolder, String str, NavHostController navController, Set set, DrawerState sessionStore) {
        this.state = navItem;
        this.navController = coroutineScopeHolder;
        this.route = str;
        this.navigator = navController;
        this.keys = set;
        this.scope = sessionStore;
    }

    @Override
    public final Object invoke() {
        // getRoute is read inside invoke rather than in the constructor, so the route the item
        // reports when it is clicked is the one used.
        AppUiHelpers.popBackStackOrNavigate(
                this.navController,
                this.route,
                this.navigator,
                this.keys,
                this.scope,
                state.getRoute()
        );
        return Unit.INSTANCE;
    }
}
