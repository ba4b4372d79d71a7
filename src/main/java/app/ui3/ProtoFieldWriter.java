/*
 * Shared restart lambda for many item composables. fieldKind picks the target, and content is cast
 * to that target's parameter type. A writer built with kind 3 must therefore hold a LogEntry; a
 * mismatched pair fails with ClassCastException on the first invoke. Every branch takes the same
 * steps: cast the Composer, set bit 0 of the captured flags, run updateChangedFlags, call the
 * composable and return Unit. Kinds 0 to 12 have their own cases, and any other value falls to the
 * SupportViewModel branch.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import partner.PartnerViewModel;
import app.checkout.NewsViewModel;
import app.logging.LogEntry;
import app.news.ui.AppUiHelpers;
import components.ConnStatsComponents;
import support.SupportViewModel;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.fenremex.vpn.data.PartnerKpis;
import com.fenremex.vpn.data.PricingCurrentDto;
import com.fenremex.vpn.data.ReferralInvitedUser;
import com.fenremex.vpn.data.ServerStatusRowDto;
import com.fenremex.vpn.data.SpeedTestHistoryEntry;
import com.fenremex.vpn.data.SupportTicketMessageDto;
import com.fenremex.vpn.data.UsageSessionDto;

/**
 * Recomposes one of several item composables for the captured content,
 * selected by {@code fieldKind}.
 */
public final class ProtoFieldWriter implements Function2 {

    /** Selects which composable is recomposed. */
    public final int fieldKind;
    /** The item handed to the selected composable. */
    public final Object content;
    /**
     * Changed flags from the original call; every branch ORs in bit 0 before updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * The constructor takes flags before kind and content, unlike the field order; callers must
     * pass them in this order, because two ints are easy to swap.
     */
    public ProtoFieldWriter(int changedFlags, int fieldKind, Object content) {
        this.fieldKind = fieldKind;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (fieldKind) {
            // Kind 0: the content is a ServerStatusRowDto drawn by
            // ConnStatsComponents.ServerStatusRow.
            case 0: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ServerStatusRowDto it = (ServerStatusRowDto) content;
                ConnStatsComponents.ServerStatusRow(it, composer2, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 1: the content is a UsageSessionDto drawn by AppUiHelpers.UsageSessionRow.
            case 1: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                UsageSessionDto it = (UsageSessionDto) content;
                AppUiHelpers.UsageSessionRow(it, composer2, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 2: the content is a Function1 rather than data, and it is handed to f0_2.i.
            case 2: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function1 it = (Function1) content;
                f0_2.i(it, composer2, updatedFlags); return kotlin.Unit.INSTANCE;
            }
            // Kind 3: the content is a LogEntry passed to f0_2.s.
            case 3: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LogEntry it = (LogEntry) content;
                f0_2.s(it, composer2, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 4: the content is a ReferralInvitedUser passed to r0_2.q.
            case 4: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ReferralInvitedUser it = (ReferralInvitedUser) content;
                r0_2.q(it, composer2, updatedFlags); return kotlin.Unit.INSTANCE;
            }
            // Kind 5: the content is a whole NewsViewModel, passed to AppUiHelpers.NewsScreen.
            case 5: {
                ((Number) obj2).getClass(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                NewsViewModel it = (NewsViewModel) content;
                AppUiHelpers.NewsScreen(it, composer2, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 6: the content is a PartnerViewModel passed to f0_2.w.
            case 6: {
                ((Number) obj2).getClass(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PartnerViewModel it = (PartnerViewModel) content;
                f0_2.w(it, composer2, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Kind 7: the content is a PartnerKpis value passed to f0_2.p.
            case 7: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PartnerKpis it = (PartnerKpis) content;
                f0_2.p(it, composer2, updatedFlags); return kotlin.Unit.INSTANCE;
            }
            // Kind 8: the content is a PricingCurrentDto passed to r0_2.l.
            case 8: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PricingCurrentDto it = (PricingCurrentDto) content;
                r0_2.l(it, composer2, updatedFlags); return kotlin.Unit.INSTANCE;
            }
            // Kind 9: the content is a SpeedTestPhase passed to f0_2.z.
            case 9: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                app.vpn.ui.SpeedTestPhase it = (app.vpn.ui.SpeedTestPhase) content;
                f0_2.z(it, composer2, updatedFlags); return kotlin.Unit.INSTANCE;
            }
            // Kind 10: the content is a ConnectionQuality constant passed to f0_2.A.
            case 10: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ConnectionQuality it = (ConnectionQuality) content;
                f0_2.A(it, composer2, updatedFlags); return kotlin.Unit.INSTANCE;
            }
            // Kind 11: the content is a SpeedTestHistoryEntry passed to f0_2.j.
            case 11: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SpeedTestHistoryEntry it = (SpeedTestHistoryEntry) content;
                f0_2.j(it, composer2, updatedFlags); return kotlin.Unit.INSTANCE;
            }
            // Kind 12: the content is a SupportTicketMessageDto passed to r0_2.f.
            case 12: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SupportTicketMessageDto it = (SupportTicketMessageDto) content;
                r0_2.f(it, composer2, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind outside 0 to 12, including negatives, expects a SupportViewModel and passes
            // it to r0_2.H.
            default: {
                ((Number) obj2).getClass(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SupportViewModel it = (SupportViewModel) content;
                r0_2.H(it, composer2, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
