/*
 * Five navigation destination bodies behind one class, chosen by index, and each reads only the
 * shared MainUiState. Index 0 calls r0_2.r with the referral and the devices view model, 1 shows
 * the protocol panel, and 2 calls f0_2.D with the connected flag. Index 3 shows the bootstrap
 * screen, and any other value shows the account status screen. Every branch first passes its
 * receiver and back stack entry to checkLambdaArgs and then returns Unit.
 */
package app.bootstrap.screens;

import androidx.compose.animation.AnimatedContentScope;
import kotlin.jvm.functions.Function4;
import util.BooleanHashUtilsKt;
import kotlin.Unit;
import app.devices.ReferralViewModel;
import androidx.navigation.NavBackStackEntry;
import app.news.ui.AppUiHelpers;
import app.news.ui.AppUiUtils;
import app.news.ui.VpnUiHelpers;
import androidx.compose.runtime.Composer;
import app.update.MainUiState;
import app.vpn.VpnProtocol;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.fenremex.vpn.data.BootstrapReferral;
import com.fenremex.vpn.data.BootstrapResponse;

// Composable destinations that only read the main UI state.
public final class UiStateScreen implements Function4 {
    /**
     * Values from 4 upward, and negative values, all pick the account status screen.
     */
    public final int index;
    public final MainUiState state;

    public UiStateScreen(MainUiState mainUiState, int i) {
        this.index = i;
        this.state = mainUiState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Stays null so that the referral branch passes null when no bootstrap response exists. No
        // other branch reads it.
        BootstrapReferral bootstrapReferral = null;
        Unit unit = Unit.INSTANCE;
        // state is captured at construction, so every branch reads the MainUiState object given to
        // the constructor. Newer state needs a new instance.
        MainUiState state = this.state;
        switch (this.index) {
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                BooleanHashUtilsKt.checkLambdaArgs((Number) p4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                // devicesViewModel is called with the composer on each run of this branch.
                ReferralViewModel referralViewModel = VpnUiHelpers.devicesViewModel(composer);
                BootstrapResponse bootstrapResponse = state.getBootstrap();
                r0_2.r(bootstrapResponse != null ? bootstrapResponse.getReferral() : bootstrapReferral, referralViewModel, composer, 64);
                return unit;
            }
            case 1: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                BooleanHashUtilsKt.checkLambdaArgs((Number) p4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                boolean vpnConnected = state.getVpnConnected();
                VpnProtocol selectedProtocol = state.getSelectedProtocol();
                // The panel receives the connected flag, both transition flags, the region and the
                // protocol, all read from the same state object.
                AppUiUtils.ProtocolPanel(vpnConnected, state.getConnecting(), state.getDisconnecting(), state.getRegionSelection(), selectedProtocol, composer, 0);
                return unit;
            }
            case 2: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                BooleanHashUtilsKt.checkLambdaArgs((Number) p4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                f0_2.D(state.getVpnConnected(), composer, 0);
                return unit;
            }
            case 3: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                BooleanHashUtilsKt.checkLambdaArgs((Number) p4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                BootstrapResponse bootstrapResponse = state.getBootstrap();
                BootstrapResponse.Companion companion = BootstrapResponse.Companion;
                // The bootstrap response is passed even when it is null, and this branch does not
                // look at the loading flag.
                AppUiHelpers.BootstrapScreen(bootstrapResponse, null, null, composer, 8);
                return unit;
            }
            default: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                BooleanHashUtilsKt.checkLambdaArgs((Number) p4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                BootstrapResponse bootstrapResponse = state.getBootstrap();
                BootstrapResponse.Companion companion = BootstrapResponse.Companion;
                boolean connecting = state.getConnecting();
                boolean disconnecting = state.getDisconnecting();
                // Unlike case 3, this screen gets the raw loading flag. BootstrapSectionContent
                // instead clears that flag once a response exists.
                VpnUiHelpers.AccountStatusScreen(bootstrapResponse, state.getBootstrapLoading(), state.getVpnConnected(), connecting, disconnecting, composer, 8);
                return unit;
            }
        }
    }
}
