/*
 * Click handler that maps a page number to one fixed destination name. It passes that name to
 * AppUiHelpers.popBackStackOrNavigate with the captured scope, the current route string, the nav
 * controller, the key set and the drawer state. page is final and set at construction, so one
 * instance always goes to the same destination.
 */
package app.bootstrap.screens;

import androidx.compose.material3.DrawerState;
import androidx.navigation.NavHostController;
import app.news.ui.AppUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

// Navigates to a fixed route chosen by the page index.
public final class NavigateRouteAction implements Function0 {
    /**
     * No range check is made at construction, and the value matters only when invoke switches on
     * it.
     */
    public final int page;
    public final CoroutineScope navController;
    public final String route;
    public final NavHostController navigator;
    public final Set keys;
    public final DrawerState scope;

    public NavigateRouteAction(CoroutineScope navController, String route, NavHostController navigator, Set keys, DrawerState scope, int page) {
        this.page = page;
        this.navController = navController;
        this.route = route;
        this.navigator = navigator;
        this.keys = keys;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // Pages 0 to 10 name their routes, with 1 and 5 both opening error_log. Any other value,
        // negative included, opens partner. LocationReferralScreen passes 2, which opens invited_users.
        switch (this.page) {
            // Adding a destination means adding a case with an unused number. Reusing a taken
            // number changes where existing callers go.
            case 0:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "recharge");
                return Unit.INSTANCE;
            case 1:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "error_log");
                return Unit.INSTANCE;
            // LocationReferralScreen builds its card action with this page, so renumbering this
            // case would send that card elsewhere.
            case 2:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "invited_users");
                return Unit.INSTANCE;
            case 3:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "support");
                return Unit.INSTANCE;
            case 4:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "language");
                return Unit.INSTANCE;
            case 5:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "error_log");
                return Unit.INSTANCE;
            case 6:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "devices");
                return Unit.INSTANCE;
            case 7:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "change_email");
                return Unit.INSTANCE;
            case 8:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "verify_email");
                return Unit.INSTANCE;
            case 9:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "change_password");
                return Unit.INSTANCE;
            case 10:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "referral");
                return Unit.INSTANCE;
            default:
                AppUiHelpers.popBackStackOrNavigate(navController, route, navigator, keys, scope, "partner");
                return Unit.INSTANCE;
        }
    }
}
