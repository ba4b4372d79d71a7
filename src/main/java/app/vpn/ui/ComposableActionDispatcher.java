/*
 * Holds the arguments for one of nine composable calls and replays that call when invoked with a
 * Composer and an Integer. kind picks the target, and each branch casts subject, payload and
 * secondary to the types that target takes. A dispatcher built with mismatched objects is accepted
 * at construction and fails with ClassCastException only when invoked. The Integer argument is
 * only type-checked. The mask passed on is the captured changed value with bit 0 set, run through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.checkout.PricingViewModel;
import app.checkout.UsageViewModel;
import app.devices.ReferralViewModel;
import app.news.ui.AppUiHelpers;
import app.news.ui.AppUiUtils;
import app.news.ui.VpnUiHelpers;
import app.brivono.BrivoNoBrandSpec;
import app.ui3.SpeedResult;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import com.fenremex.vpn.data.BootstrapReferral;
import com.fenremex.vpn.data.BootstrapResponse;
import kotlin.Unit;

public final class ComposableActionDispatcher implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch on every invoke, and stays fixed because all fields are final.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind. Kind 0 reads subject as a String, kind 3 as a
     * BootstrapResponse, kind 4 as a Function1 and kind 7 as a SpeedResult.
     */
    public final Object subject;
    public final Object payload;
    /**
     * Usually a Modifier, but a Function0 for kind 1, a ReferralViewModel for kind 6 and a
     * Function1 for kind 7 and the default branch.
     */
    public final Object secondary;
    /**
     * Captured changed mask. invoke never forwards it raw: bit 0 is ORed in first, so 4 is passed
     * as 5.
     */
    public final int changed;

    /**
     * Argument order is changed, kind, subject, payload, secondary. The other constructor takes
     * subject, secondary, payload, changed, kind, so a call must match the order of the
     * constructor it uses, or payload and secondary end up in each other's slots.
     */
    public ComposableActionDispatcher(int changed, int kind, Object subject, Object payload, Object secondary, boolean flag) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.secondary = secondary;
        this.changed = changed;
    }

    /**
     * composerArg must be a Composer and changedArg an Integer. A null changedArg throws
     * NullPointerException from getClass or intValue before any target is called. Every branch
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0 to 7 are matched exactly. Any other value, negative ones included, takes the
        // default branch, which expects a String subject, a String payload and a Function1 secondary.
        switch (this.kind) {
            case 0: {
                // The Integer is only checked here; its value is dropped, and the captured changed
                // is used instead.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // With changed 0 this passes updateChangedFlags(1); with changed 6 it passes
                // updateChangedFlags(7).
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.secondary;
                Function0 action = (Function0) this.payload;
                // ErrorPanel takes the String, then the Modifier from secondary, then the
                // Function0 from payload, so the slots are not passed in field order.
                AppUiUtils.ErrorPanel((String) this.subject, modifier, action, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // payload and secondary must both be Function0 here. Swapping them still passes
                // both casts, so only their position tells UpdateBanner which callback is which.
                VpnUiHelpers.UpdateBanner((String) this.subject, (Function0) this.payload, (Function0) this.secondary, composer, i);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BrivoNoBrandSpec brivoNoBrandSpec = (BrivoNoBrandSpec) this.payload;
                Modifier modifier = (Modifier) this.secondary;
                AppUiUtils.ServiceIcon((String) this.subject, brivoNoBrandSpec, modifier, composer, i);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UsageViewModel usageViewModel = (UsageViewModel) this.payload;
                AppUiHelpers.BootstrapScreen((BootstrapResponse) this.subject, (Modifier) this.secondary, usageViewModel, composer, i);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PricingViewModel pricingViewModel = (PricingViewModel) this.payload;
                // Here subject is a Function1 rather than a String, and payload is a
                // PricingViewModel.
                r0_2.y((Function1) this.subject, (Modifier) this.secondary, pricingViewModel, composer, i);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = (String) this.payload;
                Modifier modifier = (Modifier) this.secondary;
                s0_2.f((String) this.subject, str, modifier, composer, i);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Unlike kind 0, secondary holds a ReferralViewModel here, not a Modifier, and it
                // is passed before the Function0 from payload.
                ReferralViewModel referralViewModel = (ReferralViewModel) this.secondary;
                Function0 action = (Function0) this.payload;
                AppUiUtils.BootstrapReferralCard((BootstrapReferral) this.subject, referralViewModel, action, composer, i);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // subject is a SpeedResult, payload a Function0 and secondary a Function1, passed
                // in that order.
                f0_2.f((SpeedResult) this.subject, (Function0) this.payload, (Function1) this.secondary, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 callback = (Function1) this.secondary;
                String str = (String) this.payload;
                r0_2.i((String) this.subject, callback, str, composer, i);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets the same five fields as the first constructor from a different argument order, with no
     * boolean parameter.
     */
    public ComposableActionDispatcher(Object subject, Object secondary, Object payload, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.secondary = secondary;
        this.payload = payload;
        this.changed = changed;
    }

}
