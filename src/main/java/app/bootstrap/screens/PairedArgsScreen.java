/*
 * Renders one navigation destination as the composable body the nav graph calls with the animation
 * scope, the back-stack entry, the composer and the changed word. The constructor fixes kind and
 * two untyped values. invoke switches on kind and casts payload and extra to what that destination
 * needs, so a mismatched pairing fails with a ClassCastException during composition. Kind 0 shows
 * the recharge screen and kind 1 the language screen. Every other kind shows the e-mail
 * verification screen, built from a MainUiState.
 */
package app.bootstrap.screens;

import app.devices.ReferralViewModel;
import app.news.ui.VpnUiHelpers;
import app.update.MainUiState;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import util.BooleanHashUtilsKt;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import com.fenremex.vpn.data.BootstrapResponse;
import com.fenremex.vpn.data.BootstrapUser;

/**
 * Raw Function4, so all four arguments arrive as Object and each branch casts them.
 */
public final class PairedArgsScreen implements Function4 {
    public final int kind;
    public final Object payload;
    public final Object extra;

    /**
     * Payload comes before kind here, unlike the field order, so callers must pass arguments in
     * this order.
     */
    public PairedArgsScreen(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // kind selects which destination this composable renders
        switch (this.kind) {
            // kind 0: payload and extra are both Function0 callbacks.
            case 0:
                AnimatedContentScope $this$composable0 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry it = (NavBackStackEntry) entryArg;
                Composer $composer = (Composer) composerArg;
                // Each branch runs the same check on the scope and entry before it renders
                // anything.
                BooleanHashUtilsKt.checkLambdaArgs((Number) changedArg, $this$composable0, "$this$composable", it, "it");
                VpnUiHelpers.RechargeScreen((Function0) this.payload, (Function0) this.extra, $composer, 0);
                return Unit.INSTANCE;
            // kind 1: payload is a String and extra a Function1.
            case 1:
                AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
                NavBackStackEntry it2 = (NavBackStackEntry) entryArg;
                Composer $composer2 = (Composer) composerArg;
                BooleanHashUtilsKt.checkLambdaArgs((Number) changedArg, $this$composable, "$this$composable", it2, "it");
                s0_2.LanguageScreen((String) this.payload, (Function1) this.extra, $composer2, 0);
                return Unit.INSTANCE;
            default:
                AnimatedContentScope $this$composable2 = (AnimatedContentScope) scopeArg;
                NavBackStackEntry it3 = (NavBackStackEntry) entryArg;
                Composer $composer3 = (Composer) composerArg;
                BooleanHashUtilsKt.checkLambdaArgs((Number) changedArg, $this$composable2, "$this$composable", it3, "it");
                // The view model is fetched through this branch's composer and handed to the
                // screen.
                ReferralViewModel referralVm = VpnUiHelpers.devicesViewModel($composer3);
                MainUiState state = (MainUiState) this.payload;
                BootstrapResponse bootstrap = state.getBootstrap();
                BootstrapUser bootstrapUser2;
                // The bootstrap user's address wins; with no bootstrap, no user or a null address,
                // state.getEmail() is used instead.
                String userEmail = (bootstrap == null || (bootstrapUser2 = bootstrap.getUser()) == null) ? null : bootstrapUser2.getEmail();
                String extracted = userEmail != null ? userEmail : state.getEmail();
                BootstrapUser bootstrapUser;
                // With no bootstrap user this is false, so a missing response shows as unverified.
                boolean emailVerified = (bootstrap == null || (bootstrapUser = bootstrap.getUser()) == null) ? false : bootstrapUser.getEmailVerified();
                s0_2.EmailVerifyScreen(extracted, emailVerified, (String) this.extra, referralVm, $composer3, 4096);
                return Unit.INSTANCE;
        }
    }
}
