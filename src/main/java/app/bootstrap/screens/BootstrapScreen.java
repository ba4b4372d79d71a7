package app.bootstrap.screens;

import J.b0_2;
import N.V_2;
import app.devices.ReferralViewModel;
import app.news.ui.VpnUiHelpers;
import app.update.MainUiState;
import util.BooleanHashUtils;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import com.fenremex.vpn.data.BootstrapReferral;
import com.fenremex.vpn.data.BootstrapResponse;

import java.util.Set;

/**
 * Navigation destination for the bootstrap route. f renders the bootstrap content from the
 * captured state and callbacks, and always returns the unit value.
 */
public final class BootstrapScreen implements I3.g_2 {
    public final t1.A_2 colors;
    public final Y3.c_2 navigator;
    public final I3.a_2 onContinue;
    public final I3.a_2 onRetry;
    public final b0_2 scope;
    public final MainUiState state;
    public final String appName;
    public final String route;
    public final Set expandedIds;

    public BootstrapScreen(MainUiState state, I3.a_2 onContinue, String appName, Y3.c_2 navigator, b0_2 scope, String route, t1.A_2 colors, I3.a_2 onRetry, Set expandedIds) {
        this.state = state;
        this.onContinue = onContinue;
        this.appName = appName;
        this.navigator = navigator;
        this.scope = scope;
        this.route = route;
        this.colors = colors;
        this.onRetry = onRetry;
        this.expandedIds = expandedIds;
    }

    @Override
    public final Object f(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        p.i_2 $this$composable = (p.i_2) scopeArg;
        t1.h_2 it = (t1.h_2) entryArg;
        N.p_2 $composer = (N.p_2) composerArg;
        BooleanHashUtils.checkComposableArgs((Number) changedArg, $this$composable, "$this$composable", it, "it");
        ReferralViewModel referralVm = VpnUiHelpers.getViewModel($composer);
        MainUiState state = this.state;
        BootstrapResponse bootstrap = state.bootstrap;
        // With no bootstrap response the referral is null. That null still serves as the key of
        // the referral effect below.
        BootstrapReferral referral = bootstrap != null ? bootstrap.referral : null;
        $composer.R(1431052993);
        // The effect is rebuilt when the view model or the state is reported changed, or when
        // nothing is stored yet (the empty marker). Otherwise the stored instance is reused.
        boolean changedReferral = $composer.h(referralVm) | $composer.h(state);
        Object it$iv0 = $composer.G();
        V_2 empty = N.l_2.a;
        if (changedReferral || it$iv0 == empty) {
            it$iv0 = new ReferralEffect(referralVm, state, null);
            $composer.b0(it$iv0);
        }
        I3.e_2 referralEffect = (I3.e_2) it$iv0;
        $composer.p(false);
        // Re-runs whenever the bootstrap referral changes
        N.d_2.f(referralEffect, $composer, referral);
        v3.y_2 unit = v3.y_2.a;
        $composer.R(1431065974);
        boolean changedInstance = $composer.h(referralVm) | $composer.f(this.onContinue);
        Object it$iv = $composer.G();
        if (changedInstance || it$iv == empty) {
            it$iv = new ContinueEffect(referralVm, this.onContinue, null);
            $composer.b0(it$iv);
        }
        I3.e_2 effectContent = (I3.e_2) it$iv;
        $composer.p(false);
        // This effect is keyed on the constant unit value, so unlike the referral effect its key
        // is the same in every composition. A changed view model or onContinue only replaces the
        // stored instance.
        N.d_2.f(effectContent, $composer, unit);
        // The nine blocks below differ only in their group key and the trailing kind passed to
        // NavigateAction, which runs 3 to 11. Each block needs its own key so the stored actions
        // stay separate.
        $composer.R(1431081799);
        // expandedIds is not among the checked inputs. Passing a different set alone keeps the
        // stored action, which still holds the set it was built with.
        boolean z = ($composer.h(this.navigator) | $composer.f(this.scope)) | $composer.f(this.route);
        t1.A_2 colors = this.colors;
        boolean z2 = z | $composer.h(colors);
        Object it$iv2 = $composer.G();
        if (z2 || it$iv2 == empty) {
            it$iv2 = new NavigateAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 3);
            $composer.b0(it$iv2);
        }
        I3.a_2 activities = (I3.a_2) it$iv2;
        $composer.p(false);
        $composer.R(1431084296);
        boolean changedInstance2 = (($composer.h(this.navigator) | $composer.f(this.scope)) | $composer.f(this.route)) | $composer.h(colors);
        Object it$iv3 = $composer.G();
        if (changedInstance2 || it$iv3 == empty) {
            it$iv3 = new NavigateAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 4);
            $composer.b0(it$iv3);
        }
        I3.a_2 activities2 = (I3.a_2) it$iv3;
        $composer.p(false);
        $composer.R(1431086825);
        boolean changedInstance3 = (($composer.h(this.navigator) | $composer.f(this.scope)) | $composer.f(this.route)) | $composer.h(colors);
        Object it$iv4 = $composer.G();
        if (changedInstance3 || it$iv4 == empty) {
            it$iv4 = new NavigateAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 5);
            $composer.b0(it$iv4);
        }
        I3.a_2 nodes = (I3.a_2) it$iv4;
        $composer.p(false);
        $composer.R(1431095271);
        boolean changedInstance4 = (($composer.h(this.navigator) | $composer.f(this.scope)) | $composer.f(this.route)) | $composer.h(colors);
        Object it$iv5 = $composer.G();
        if (changedInstance4 || it$iv5 == empty) {
            it$iv5 = new NavigateAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 6);
            $composer.b0(it$iv5);
        }
        I3.a_2 setPrivacyMode = (I3.a_2) it$iv5;
        $composer.p(false);
        $composer.R(1431097868);
        boolean changedInstance5 = (($composer.h(this.navigator) | $composer.f(this.scope)) | $composer.f(this.route)) | $composer.h(colors);
        Object it$iv6 = $composer.G();
        if (changedInstance5 || it$iv6 == empty) {
            it$iv6 = new NavigateAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 7);
            $composer.b0(it$iv6);
        }
        I3.a_2 addSubnet = (I3.a_2) it$iv6;
        $composer.p(false);
        $composer.R(1431100620);
        boolean changedInstance6 = (($composer.h(this.navigator) | $composer.f(this.scope)) | $composer.f(this.route)) | $composer.h(colors);
        Object it$iv7 = $composer.G();
        if (changedInstance6 || it$iv7 == empty) {
            it$iv7 = new NavigateAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 8);
            $composer.b0(it$iv7);
        }
        I3.a_2 activities3 = (I3.a_2) it$iv7;
        $composer.p(false);
        $composer.R(1431103471);
        boolean changedInstance7 = (($composer.h(this.navigator) | $composer.f(this.scope)) | $composer.f(this.route)) | $composer.h(colors);
        Object it$iv8 = $composer.G();
        if (changedInstance7 || it$iv8 == empty) {
            it$iv8 = new NavigateAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 9);
            $composer.b0(it$iv8);
        }
        I3.a_2 nodes2 = (I3.a_2) it$iv8;
        $composer.p(false);
        $composer.R(1431106216);
        boolean changedInstance8 = (($composer.h(this.navigator) | $composer.f(this.scope)) | $composer.f(this.route)) | $composer.h(colors);
        Object it$iv9 = $composer.G();
        if (changedInstance8 || it$iv9 == empty) {
            it$iv9 = new NavigateAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 10);
            $composer.b0(it$iv9);
        }
        I3.a_2 addDevice = (I3.a_2) it$iv9;
        $composer.p(false);
        $composer.R(1431108711);
        boolean changedInstance9 = (($composer.h(this.navigator) | $composer.f(this.scope)) | $composer.f(this.route)) | $composer.h(colors);
        Object it$iv10 = $composer.G();
        if (changedInstance9 || it$iv10 == empty) {
            it$iv10 = new NavigateAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 11);
            $composer.b0(it$iv10);
        }
        I3.a_2 activities4 = (I3.a_2) it$iv10;
        $composer.p(false);
        BootstrapResponse.Companion companion = BootstrapResponse.Companion;
        String extracted = this.appName;
        // The arguments are positional, so the nine actions must stay in this order. onRetry sits
        // between the third action and the literal string, and the trailing nulls and zeros fill
        // the remaining parameters.
        s0_2.m(state.bootstrap, state.bootstrapLoading, state.email, state.vpnConnected, extracted, activities, activities2, nodes, this.onRetry, "1.9.42", state.updateStatus, setPrivacyMode, addSubnet, activities3, nodes2, addDevice, activities4, this.onContinue, null, null, null, $composer, 8, 0, 0);
        return unit;
    }
}
