package app.bootstrap.screens;

import app.devices.ReferralViewModel;
import app.news.ui.VpnUiHelpers;
import app.update.MainUiState;
import util.BooleanHashUtils;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import com.fenremex.vpn.data.BootstrapResponse;
import com.fenremex.vpn.data.BootstrapUser;

/**
 * One destination class serves three screens. kind decides how payload and extra are cast, so a
 * mismatched pair throws ClassCastException when the destination is composed.
 */
public final class BootstrapSlot implements I3.g_2 {
    public final int kind;
    public final Object payload;
    public final Object extra;

    public BootstrapSlot(Object payload, int kind, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object f(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        // kind selects which destination this composable renders
        switch (this.kind) {
            // kind 0: payload and extra are both I3.a_2 callbacks.
            case 0:
                p.i_2 $this$composable0 = (p.i_2) scopeArg;
                t1.h_2 it = (t1.h_2) entryArg;
                N.p_2 $composer = (N.p_2) composerArg;
                BooleanHashUtils.checkComposableArgs((Number) changedArg, $this$composable0, "$this$composable", it, "it");
                VpnUiHelpers.UpgradePrompt((I3.a_2) this.payload, (I3.a_2) this.extra, $composer, 0);
                return v3.y_2.a;
            // kind 1: payload is a String and extra an I3.c_2.
            case 1:
                p.i_2 $this$composable = (p.i_2) scopeArg;
                t1.h_2 it2 = (t1.h_2) entryArg;
                N.p_2 $composer2 = (N.p_2) composerArg;
                BooleanHashUtils.checkComposableArgs((Number) changedArg, $this$composable, "$this$composable", it2, "it");
                s0_2.i((String) this.payload, (I3.c_2) this.extra, $composer2, 0);
                return v3.y_2.a;
            // Any other kind: payload must be a MainUiState and extra a String.
            default:
                p.i_2 $this$composable2 = (p.i_2) scopeArg;
                t1.h_2 it3 = (t1.h_2) entryArg;
                N.p_2 $composer3 = (N.p_2) composerArg;
                BooleanHashUtils.checkComposableArgs((Number) changedArg, $this$composable2, "$this$composable", it3, "it");
                ReferralViewModel referralVm = VpnUiHelpers.getViewModel($composer3);
                MainUiState state = (MainUiState) this.payload;
                BootstrapResponse bootstrap = state.bootstrap;
                BootstrapUser bootstrapUser2;
                String userEmail = (bootstrap == null || (bootstrapUser2 = bootstrap.user) == null) ? null : bootstrapUser2.email;
                // The bootstrap user's email wins. With no bootstrap or no user it falls back to
                // state.email, and emailVerified is then false.
                String extracted = userEmail != null ? userEmail : state.email;
                BootstrapUser bootstrapUser;
                boolean emailVerified = (bootstrap == null || (bootstrapUser = bootstrap.user) == null) ? false : bootstrapUser.emailVerified;
                s0_2.u(extracted, emailVerified, (String) this.extra, referralVm, $composer3, 4096);
                return v3.y_2.a;
        }
    }
}
