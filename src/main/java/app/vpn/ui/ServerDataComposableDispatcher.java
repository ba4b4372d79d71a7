package app.vpn.ui;

import I3.a_2;
import I3.c_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.devices.ReferralViewModel;
import app.news.ui.AppUiHelpers;
import app.news.ui.AppUiUtils;
import app.news.ui.VpnUiHelpers;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import com.fenremex.vpn.data.BootstrapReferral;
import com.fenremex.vpn.data.BootstrapResponse;
import com.fenremex.vpn.data.NewsFeedResponse;
import com.fenremex.vpn.data.PricingTopupDto;
import com.fenremex.vpn.data.ServerStatusFleetDto;
import com.fenremex.vpn.data.SupportTicketSummaryDto;
import java.util.List;
import m0.f_2;
import v3.y_2;

/**
 * Holds one of twelve two-argument calls. kind picks both the call and the types subject and
 * payload are cast to, so those fields must match the kind given at construction.
 */
public final class ServerDataComposableDispatcher implements e_2 {
    public final int kind;
    public final Object subject;
    public final Object payload;
    public final int changed;

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        // Kinds 0 to 10 match exactly. Every other value, negatives included, goes to the default
        // branch, which casts subject to SupportTicketSummaryDto and payload to an a_2.
        switch (this.kind) {
            case 0: {
                // changedArg must be a non-null Integer, since the unboxing throws otherwise even
                // though its value is dropped.
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                // Every kind sets bit 0 of changed before d_2.X, so 12 becomes 13.
                int i = d_2.X(this.changed | 1);
                // This is V.a_2, a different type from the imported I3.a_2 the other kinds use.
                V.a_2 content = (V.a_2) this.payload;
                AppUiUtils.LoginBackground((o_2) this.subject, content, composer, i);
                return y_2.a;
            }
            case 1: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                s0_2.a((BootstrapResponse) this.subject, (a_2) this.payload, composer, i);
                return y_2.a;
            }
            case 2: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                AppUiUtils.ServerFleetCard((ServerStatusFleetDto) this.subject, (String) this.payload, composer, i);
                return y_2.a;
            }
            case 3: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.changed | 1);
                r0_2.r((BootstrapReferral) this.subject, (ReferralViewModel) this.payload, composer, i);
                return y_2.a;
            }
            case 4: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                s0_2.i((String) this.subject, (c_2) this.payload, composer, i);
                return y_2.a;
            }
            case 5: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                AppUiHelpers.NewsList((NewsFeedResponse) this.subject, (c_2) this.payload, composer, i);
                return y_2.a;
            }
            case 6: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                r0_2.O((PricingTopupDto) this.subject, (c_2) this.payload, composer, i);
                return y_2.a;
            }
            case 7: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                // Here subject is the m0 f_2 and payload a String.
                r0_2.c((f_2) this.subject, (String) this.payload, composer, i);
                return y_2.a;
            }
            case 8: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                VpnUiHelpers.UpgradePrompt((a_2) this.subject, (a_2) this.payload, composer, i);
                return y_2.a;
            }
            case 9: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                f0_2.k((List) this.subject, (a_2) this.payload, composer, i);
                return y_2.a;
            }
            case 10: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                r0_2.n((String) this.subject, (a_2) this.payload, composer, i);
                return y_2.a;
            }
            default: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                int i = d_2.X(this.changed | 1);
                r0_2.K((SupportTicketSummaryDto) this.subject, (a_2) this.payload, composer, i);
                return y_2.a;
            }
        }
    }

    /**
     * changed and kind come before subject and payload.
     */
    public ServerDataComposableDispatcher(int changed, int kind, Object subject, Object payload) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.changed = changed;
    }
}
