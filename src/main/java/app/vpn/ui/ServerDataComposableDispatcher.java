/*
 * Captures a subject, a payload and a changed mask, and replays one of twelve composable calls
 * chosen by kind when invoked with a Composer and an Integer. Each branch casts subject and
 * payload to the types its target takes, so a mismatch surfaces as ClassCastException only at
 * invoke time. The Integer argument is checked or unboxed and then dropped. The forwarded mask is
 * the captured changed with bit 0 set, passed through RecomposeScopeImplKt.updateChangedFlags. The
 * single constructor accepts any kind and any objects without checking them.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import app.devices.ReferralViewModel;
import app.news.ui.AppUiHelpers;
import app.news.ui.AppUiUtils;
import components.ConnStatsComponents;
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
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

public final class ServerDataComposableDispatcher implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction; picks the branch on each invoke.
     */
    public final int kind;
    /**
     * Meaning varies by kind. It is a Modifier for 0, a BootstrapResponse for 1, a String for 4
     * and 10, a Function0 for 8 and a List for 9.
     */
    public final Object subject;
    /**
     * Usually a callback, a Function0 or a Function1, but a String for kinds 2 and 7, a
     * ReferralViewModel for 3 and a ComposableLambda for 0.
     */
    public final Object payload;
    /**
     * Captured mask; every branch ORs in bit 0 before updateChangedFlags, so 0 is passed as 1.
     */
    public final int changed;

    /**
     * Branches check changedArg with either getClass or intValue. Both throw NullPointerException
     * on null and ClassCastException on a non-Integer, and neither result is used.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0 to 10 match exactly. Every other value, negatives included, goes to the default
        // branch, which casts subject to SupportTicketSummaryDto and payload to an Function0.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This is the composable content (ComposableLambda), a different type from the Function0 the other kinds use.
                ComposableLambda content = (ComposableLambda) this.payload;
                // LoginBackground takes the Modifier first, then the content.
                AppUiUtils.LoginBackground((Modifier) this.subject, content, composer, i);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The Function0 from payload follows the BootstrapResponse.
                s0_2.a((BootstrapResponse) this.subject, (Function0) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This kind carries no callback; payload is a plain String passed after the fleet
                // DTO.
                ConnStatsComponents.ServerFleetCard((ServerStatusFleetDto) this.subject, (String) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The referral and its ReferralViewModel are passed straight through, in that
                // order.
                r0_2.r((BootstrapReferral) this.subject, (ReferralViewModel) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // subject is a String and payload a Function1 here.
                s0_2.i((String) this.subject, (Function1) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // NewsList gets the feed from subject and a Function1 from payload.
                AppUiHelpers.NewsList((NewsFeedResponse) this.subject, (Function1) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // A PricingTopupDto from subject and a Function1 from payload.
                r0_2.O((PricingTopupDto) this.subject, (Function1) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here subject is the m0 ImageVector and payload a String.
                r0_2.c((ImageVector) this.subject, (String) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Both slots are Function0 here, subject first. Swapping them passes both casts,
                // so only their position tells UpgradePrompt which callback is which.
                VpnUiHelpers.UpgradePrompt((Function0) this.subject, (Function0) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // subject is cast to the raw List interface, so any List implementation passes,
                // and element types are not checked here.
                f0_2.k((List) this.subject, (Function0) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Same shape as kind 4, but with a Function0 payload in place of a Function1.
                r0_2.n((String) this.subject, (Function0) this.payload, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Reached for every kind outside 0 to 10.
                r0_2.K((SupportTicketSummaryDto) this.subject, (Function0) this.payload, composer, i);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Argument order is changed, kind, subject, payload; nothing is validated.
     */
    public ServerDataComposableDispatcher(int changed, int kind, Object subject, Object payload) {
        this.kind = kind;
        this.subject = subject;
        this.payload = payload;
        this.changed = changed;
    }
}
