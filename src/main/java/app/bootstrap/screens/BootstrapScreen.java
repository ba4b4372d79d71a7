/*
 * Supplies the content of one navigation destination: invoke receives the animated scope, the
 * back-stack entry, a composer and change flags. It fetches a ReferralViewModel and starts a
 * LoadReferralCoroutine effect that restarts whenever the bootstrap referral changes. It also
 * starts a ContinueEffect that runs once per entry into composition, and remembers nine
 * NavigateRouteAction callbacks. Those callbacks, onContinue, onRetry and values read from
 * MainUiState are then passed to s0_2.ProfileScreen. Each remembered object is rebuilt only when
 * the inputs checked in its own group change.
 */
package app.bootstrap.screens;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import app.devices.ReferralViewModel;
import app.news.ui.VpnUiHelpers;
import app.update.MainUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import util.BooleanHashUtilsKt;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import com.fenremex.vpn.data.BootstrapReferral;
import com.fenremex.vpn.data.BootstrapResponse;

import java.util.Set;

public final class BootstrapScreen implements Function4 {
    public final NavHostController colors;
    public final CoroutineScope navigator;
    /**
     * Used twice: as a remember key for ContinueEffect and passed straight to ProfileScreen.
     */
    public final Function0 onContinue;
    /**
     * Passed through to ProfileScreen without being remembered or used as a key.
     */
    public final Function0 onRetry;
    public final DrawerState scope;
    public final MainUiState state;
    public final String appName;
    public final String route;
    public final Set expandedIds;

    public BootstrapScreen(MainUiState state, Function0 onContinue, String appName, CoroutineScope navigator, DrawerState scope, String route, NavHostController colors, Function0 onRetry, Set expandedIds) {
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
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope $this$composable = (AnimatedContentScope) scopeArg;
        NavBackStackEntry it = (NavBackStackEntry) entryArg;
        Composer $composer = (Composer) composerArg;
        BooleanHashUtilsKt.checkLambdaArgs((Number) changedArg, $this$composable, "$this$composable", it, "it");
        // The view model is fetched during composition and is a key for both effect lambdas, so a
        // different instance rebuilds both.
        ReferralViewModel referralVm = VpnUiHelpers.devicesViewModel($composer);
        MainUiState state = this.state;
        BootstrapResponse bootstrap = state.getBootstrap();
        // The referral is null both before bootstrap arrives and when it carries none.
        // LaunchedEffect accepts null as a key, so the effect runs once with null and restarts
        // when a referral appears or is replaced by an unequal one.
        BootstrapReferral referral = bootstrap != null ? bootstrap.getReferral() : null;
        // Each replace group wraps one cached value under a fixed key so the composer finds the
        // same slot on every recomposition; the start and end calls must stay paired.
        $composer.startReplaceGroup(1431052993);
        // The checks are joined with | rather than ||, so every changedInstance call runs and
        // records its input, even when an earlier one already reports a change.
        boolean changedReferral = $composer.changedInstance(referralVm) | $composer.changedInstance(state);
        Object it$iv0 = $composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Composer.Empty marks a slot never written, which is the first composition; the coroutine
        // lambda is then created even though nothing reported a change.
        if (changedReferral || it$iv0 == empty) {
            it$iv0 = new LoadReferralCoroutine(referralVm, state, null);
            $composer.updateRememberedValue(it$iv0);
        }
        Function2 referralEffect = (Function2) it$iv0;
        $composer.endReplaceGroup();
        // Re-runs whenever the bootstrap referral changes
        EffectsKt.LaunchedEffect(referral, referralEffect, $composer, 0);
        Unit unit = Unit.INSTANCE;
        $composer.startReplaceGroup(1431065974);
        boolean changedInstance = $composer.changedInstance(referralVm) | $composer.changed(this.onContinue);
        Object it$iv = $composer.rememberedValue();
        if (changedInstance || it$iv == empty) {
            it$iv = new ContinueEffect(referralVm, this.onContinue, null);
            $composer.updateRememberedValue(it$iv);
        }
        Function2 effectContent = (Function2) it$iv;
        $composer.endReplaceGroup();
        // Keyed on Unit.INSTANCE, which never changes, so ContinueEffect starts when this
        // destination first composes and is cancelled only when it leaves. A rebuilt effectContent
        // after onContinue changes does not restart the running coroutine.
        EffectsKt.LaunchedEffect(unit, effectContent, $composer, 0);
        $composer.startReplaceGroup(1431081799);
        // The navigation callbacks are rebuilt when the CoroutineScope or NavHostController
        // instance differs, or when scope or route compare unequal. colors is read into a local
        // once and reused by every later group.
        boolean z = ($composer.changedInstance(this.navigator) | $composer.changed(this.scope)) | $composer.changed(this.route);
        NavHostController colors = this.colors;
        boolean z2 = z | $composer.changedInstance(colors);
        Object it$iv2 = $composer.rememberedValue();
        if (z2 || it$iv2 == empty) {
            // All nine NavigateRouteAction objects capture the same navigator, route, colors,
            // expandedIds and scope and differ only in the trailing int: 3 here and 4 through 11
            // in the groups below.
            it$iv2 = new NavigateRouteAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 3);
            $composer.updateRememberedValue(it$iv2);
        }
        Function0 activities = (Function0) it$iv2;
        $composer.endReplaceGroup();
        // Each following group repeats the same check under its own key; keeping the keys distinct
        // and the order fixed keeps each callback in its own slot.
        $composer.startReplaceGroup(1431084296);
        boolean changedInstance2 = (($composer.changedInstance(this.navigator) | $composer.changed(this.scope)) | $composer.changed(this.route)) | $composer.changedInstance(colors);
        Object it$iv3 = $composer.rememberedValue();
        if (changedInstance2 || it$iv3 == empty) {
            it$iv3 = new NavigateRouteAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 4);
            $composer.updateRememberedValue(it$iv3);
        }
        Function0 activities2 = (Function0) it$iv3;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1431086825);
        boolean changedInstance3 = (($composer.changedInstance(this.navigator) | $composer.changed(this.scope)) | $composer.changed(this.route)) | $composer.changedInstance(colors);
        Object it$iv4 = $composer.rememberedValue();
        if (changedInstance3 || it$iv4 == empty) {
            it$iv4 = new NavigateRouteAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 5);
            $composer.updateRememberedValue(it$iv4);
        }
        Function0 nodes = (Function0) it$iv4;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1431095271);
        boolean changedInstance4 = (($composer.changedInstance(this.navigator) | $composer.changed(this.scope)) | $composer.changed(this.route)) | $composer.changedInstance(colors);
        Object it$iv5 = $composer.rememberedValue();
        if (changedInstance4 || it$iv5 == empty) {
            it$iv5 = new NavigateRouteAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 6);
            $composer.updateRememberedValue(it$iv5);
        }
        Function0 setPrivacyMode = (Function0) it$iv5;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1431097868);
        boolean changedInstance5 = (($composer.changedInstance(this.navigator) | $composer.changed(this.scope)) | $composer.changed(this.route)) | $composer.changedInstance(colors);
        Object it$iv6 = $composer.rememberedValue();
        if (changedInstance5 || it$iv6 == empty) {
            it$iv6 = new NavigateRouteAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 7);
            $composer.updateRememberedValue(it$iv6);
        }
        Function0 addSubnet = (Function0) it$iv6;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1431100620);
        boolean changedInstance6 = (($composer.changedInstance(this.navigator) | $composer.changed(this.scope)) | $composer.changed(this.route)) | $composer.changedInstance(colors);
        Object it$iv7 = $composer.rememberedValue();
        if (changedInstance6 || it$iv7 == empty) {
            it$iv7 = new NavigateRouteAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 8);
            $composer.updateRememberedValue(it$iv7);
        }
        Function0 activities3 = (Function0) it$iv7;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1431103471);
        boolean changedInstance7 = (($composer.changedInstance(this.navigator) | $composer.changed(this.scope)) | $composer.changed(this.route)) | $composer.changedInstance(colors);
        Object it$iv8 = $composer.rememberedValue();
        if (changedInstance7 || it$iv8 == empty) {
            it$iv8 = new NavigateRouteAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 9);
            $composer.updateRememberedValue(it$iv8);
        }
        Function0 nodes2 = (Function0) it$iv8;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1431106216);
        boolean changedInstance8 = (($composer.changedInstance(this.navigator) | $composer.changed(this.scope)) | $composer.changed(this.route)) | $composer.changedInstance(colors);
        Object it$iv9 = $composer.rememberedValue();
        if (changedInstance8 || it$iv9 == empty) {
            it$iv9 = new NavigateRouteAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 10);
            $composer.updateRememberedValue(it$iv9);
        }
        Function0 addDevice = (Function0) it$iv9;
        $composer.endReplaceGroup();
        $composer.startReplaceGroup(1431108711);
        boolean changedInstance9 = (($composer.changedInstance(this.navigator) | $composer.changed(this.scope)) | $composer.changed(this.route)) | $composer.changedInstance(colors);
        Object it$iv10 = $composer.rememberedValue();
        if (changedInstance9 || it$iv10 == empty) {
            it$iv10 = new NavigateRouteAction(this.navigator, this.route, colors, this.expandedIds, this.scope, 11);
            $composer.updateRememberedValue(it$iv10);
        }
        Function0 activities4 = (Function0) it$iv10;
        $composer.endReplaceGroup();
        BootstrapResponse.Companion companion = BootstrapResponse.Companion;
        String extracted = this.appName;
        // Argument order matters. The callbacks built with 3, 4 and 5 come before onRetry, the
        // update status follows the string literal, and the callbacks built with 6 through 11
        // follow it. onContinue is last among the named values, and the three nulls and trailing
        // ints are passed as they stand.
        s0_2.ProfileScreen(state.getBootstrap(), state.getBootstrapLoading(), state.getEmail(), state.getVpnConnected(), extracted, activities, activities2, nodes, this.onRetry, "1.9.42", state.getUpdateStatus(), setPrivacyMode, addSubnet, activities3, nodes2, addDevice, activities4, this.onContinue, null, null, null, $composer, 8, 0, 0);
        // Returns Unit.INSTANCE, the same value already used as the ContinueEffect key.
        return unit;
    }
}
