package app.vpn.ui;

import I3.a_2;
import I3.c_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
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
import v3.y_2;

/**
 * One holder for nine different calls. subject, payload and secondary are untyped, and each kind
 * casts them to its own types. A holder built with a mismatched kind fails with ClassCastException
 * when i runs.
 */
public final class ComposableActionDispatcher implements e_2 {
    public final int kind;
    public final Object subject;
    public final Object payload;
    public final Object secondary;
    public final int changed;

    /**
     * Argument order differs from the other constructor: changed and kind come first here, and
     * payload precedes secondary.
     */
    public ComposableActionDispatcher(int changed, int kind, Object subject, Object payload, Object secondary, boolean flag) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.secondary = secondary;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        // Kinds 0 to 7 are matched exactly. Any other value, negative ones included, takes the
        // default branch, which expects a String subject, a String payload and a c_2 secondary.
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                // Every kind sets bit 0 of changed before d_2.X, so a changed of 0 is passed as 1.
                int i = d_2.X(this.changed | 1);
                o_2 modifier = (o_2) this.secondary;
                a_2 action = (a_2) this.payload;
                AppUiUtils.ErrorPanel((String) this.subject, modifier, action, composer, i);
                return y_2.a;
            }
            case 1: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                VpnUiHelpers.UpdateBanner((String) this.subject, (a_2) this.payload, (a_2) this.secondary, composer, i);
                return y_2.a;
            }
            case 2: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.changed | 1);
                BrivoNoBrandSpec brivoNoBrandSpec = (BrivoNoBrandSpec) this.payload;
                o_2 modifier = (o_2) this.secondary;
                AppUiUtils.ServiceIcon((String) this.subject, brivoNoBrandSpec, modifier, composer, i);
                return y_2.a;
            }
            case 3: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.changed | 1);
                UsageViewModel usageViewModel = (UsageViewModel) this.payload;
                AppUiHelpers.BootstrapScreen((BootstrapResponse) this.subject, (o_2) this.secondary, usageViewModel, composer, i);
                return y_2.a;
            }
            case 4: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.changed | 1);
                PricingViewModel pricingViewModel = (PricingViewModel) this.payload;
                r0_2.y((c_2) this.subject, (o_2) this.secondary, pricingViewModel, composer, i);
                return y_2.a;
            }
            case 5: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.changed | 1);
                String str = (String) this.payload;
                o_2 modifier = (o_2) this.secondary;
                s0_2.f((String) this.subject, str, modifier, composer, i);
                return y_2.a;
            }
            case 6: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.changed | 1);
                // Here secondary is the ReferralViewModel and payload the action. Field roles are
                // not shared across kinds.
                ReferralViewModel referralViewModel = (ReferralViewModel) this.secondary;
                a_2 action = (a_2) this.payload;
                AppUiUtils.BootstrapReferralCard((BootstrapReferral) this.subject, referralViewModel, action, composer, i);
                return y_2.a;
            }
            case 7: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                f0_2.f((SpeedResult) this.subject, (a_2) this.payload, (c_2) this.secondary, composer, i);
                return y_2.a;
            }
            default: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.changed | 1);
                c_2 callback = (c_2) this.secondary;
                String str = (String) this.payload;
                r0_2.i((String) this.subject, callback, str, composer, i);
                return y_2.a;
            }
        }
    }

    /**
     * Takes subject, secondary, payload, changed and kind in that order, unlike the six-argument
     * constructor.
     */
    public ComposableActionDispatcher(Object subject, Object secondary, Object payload, int changed, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.secondary = secondary;
        this.payload = payload;
        this.changed = changed;
    }

}
