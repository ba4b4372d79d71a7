package app.bootstrap.screens;

import app.callbacks.ActionFunction;
import app.coroutines.scope.CoroutineScopeHolder;
import app.core.Unit;
import app.material.SessionStore;
import app.navigation.NavController;
import app.news.ui.AppUiHelpers;
import app.vpn.menu.NavItem;

import java.util.Set;

// Navigates to the route of the given menu item.
public final class NavigateAction implements ActionFunction {
    public final NavItem state;
    public final CoroutineScopeHolder navController;
    public final String route;
    public final NavController navigator;
    public final Set keys;
    public final SessionStore scope;

    public NavigateAction(NavItem navItem, CoroutineScopeHolder coroutineScopeHolder, String str, NavController navController, Set set, SessionStore sessionStore) {
        this.state = navItem;
        this.navController = coroutineScopeHolder;
        this.route = str;
        this.navigator = navController;
        this.keys = set;
        this.scope = sessionStore;
    }

    /**
     * Goes to the item's own route, which is the last argument as in NavigateRouteAction. The
     * stored route, keys and store are passed along unchanged.
     */
    @Override
    public final Object invoke() {
        AppUiHelpers.popBackStackOrNavigate(
                this.navController,
                this.route,
                this.navigator,
                this.keys,
                this.scope,
                state.route
        );
        return Unit.INSTANCE;
    }
}
