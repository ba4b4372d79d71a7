/*
 * Holds two navigation destination bodies behind one class, chosen by index, with five untyped
 * Object fields whose meaning depends on the branch. Index 0 shows the bootstrap referral card
 * with a remembered NavigateRouteAction for page 2. That action is built from a CoroutineScope, a
 * String route, a NavHostController, a Set and a DrawerState. Any other index shows the server
 * selection screen from MainUiState. That branch treats navController, scope and title as
 * Function1 callbacks and navigator and keys as Function0 callbacks.
 */
package app.bootstrap.screens;

import androidx.compose.animation.AnimatedContentScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import util.BooleanHashUtilsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.devices.ReferralViewModel;
import androidx.compose.material3.DrawerState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.news.ui.AppUiUtils;
import app.news.ui.VpnUiHelpers;
import androidx.compose.runtime.Composer;
import app.update.MainUiState;
import app.vpn.LocationItem;
import app.vpn.VpnServerOption;

import com.fenremex.vpn.data.BootstrapReferral;
import com.fenremex.vpn.data.BootstrapResponse;

import java.util.Set;

// Composable destinations that also need callbacks: the referral card and the server selection screen.
public final class LocationReferralScreen implements Function4 {
    public final int index;
    public final MainUiState state;
    /**
     * The Object fields are cast where they are used. A caller must store the types the chosen
     * branch expects, or the cast throws ClassCastException.
     */
    public final Object navController;
    public final Object scope;
    public final Object title;
    public final Object navigator;
    public final Object keys;

    public LocationReferralScreen(MainUiState mainUiState, Object coroutineScopeHolder, Object sessionStore, Object str, Object navController, Object set, int i) {
        this.index = i;
        this.state = mainUiState;
        this.navController = coroutineScopeHolder;
        this.scope = sessionStore;
        this.title = str;
        this.navigator = navController;
        this.keys = set;
    }

    @Override
    public final Object invoke(Object navBackStackEntry, Object p2, Object p3, Object p4) {
        switch (this.index) {
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) navBackStackEntry;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                BooleanHashUtilsKt.checkLambdaArgs((Number) p4, animatedContentScope, "$this$composable", navBackStackEntry2, "it");
                // devicesViewModel is called with the composer on each run of this branch, and its
                // result goes to the card with the referral.
                ReferralViewModel referralViewModel = VpnUiHelpers.devicesViewModel(composer);
                MainUiState mainUiState = this.state;
                BootstrapResponse bootstrap = mainUiState.getBootstrap();
                // Without a bootstrap response the card receives a null referral.
                BootstrapReferral bootstrapReferral = bootstrap != null ? bootstrap.getReferral() : null;
                composer.startReplaceGroup(1431200077);
                CoroutineScope holder = (CoroutineScope) navController;
                String route = (String) title;
                // The non-short-circuit | runs every changed check each time. keys is not among
                // them, so the action is rebuilt only for a new scope, drawer state, route or
                // navigator.
                boolean e = composer.changedInstance(holder) | composer.changed((DrawerState) scope) | composer.changed(route) | composer.changedInstance((NavHostController) navigator);
                Object composable = composer.rememberedValue();
                if (e || composable == Composer.Companion.getEmpty()) {
                    // Page 2 makes this action open invited_users when clicked.
                    composable = new NavigateRouteAction(
                            holder,
                            route,
                            (NavHostController) navigator,
                            (Set) keys,
                            (DrawerState) scope,
                            2
                    );
                    composer.updateRememberedValue(composable);
                }
                Function0 onClick = (Function0) composable;
                composer.endReplaceGroup();
                AppUiUtils.BootstrapReferralCard(bootstrapReferral, referralViewModel, onClick, composer, 64);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope animatedComposable = (AnimatedContentScope) navBackStackEntry;
                NavBackStackEntry navBackStackEntry3 = (NavBackStackEntry) p2;
                Composer composer2 = (Composer) p3;
                BooleanHashUtilsKt.checkLambdaArgs((Number) p4, animatedComposable, "$this$composable", navBackStackEntry3, "it");

                MainUiState mainUiState2 = this.state;
                LocationItem regionSelection = mainUiState2.getRegionSelection();
                boolean catalogLoaded = mainUiState2.getCatalogLoaded();
                // Until the catalog is loaded the screen gets null instead of a server option
                // taken from an unloaded catalog.
                VpnServerOption selectedServerOption = catalogLoaded ? mainUiState2.getSelectedServerOption() : null;
                // keys serves here as the navigate-to-selection callback, passed right after
                // navigator.
                Function0 onNavigateToSelection = (Function0) keys;

                // The callbacks go in the field order navController, scope, title, navigator,
                // keys. All five fields are Object, so swapping two of them when building this
                // class wires the wrong actions without a compile error.
                VpnUiHelpers.ServerSelectionScreen(regionSelection, mainUiState2.getConnectionMode(), mainUiState2.getBrivoNoUiEnabled(), mainUiState2.getBrivoNoPresets(), mainUiState2.getShortcutUsageEntries(), (Function1) navController, mainUiState2.getServerLoads(), mainUiState2.getServerAvailable(), mainUiState2.getSelectedProtocol(), mainUiState2.getVpnConnected(), mainUiState2.getConnecting(), mainUiState2.getDisconnecting(), (Function1) scope, (Function1) title, (Function0) navigator, onNavigateToSelection, selectedServerOption, catalogLoaded, null, composer2, 0, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
