/*
 * Composable content lambda with two bodies chosen by sectionKind. Kind 0 draws a stats row with a
 * people icon and invited counts; any other kind draws one text built from a server suggestion.
 * onClick is typed Object because its meaning depends on the kind: a Function0 click handler for
 * kind 0 and a fallback String for the others. Both bodies skip their work when Compose reports
 * unchanged inputs and the composer is skipping.
 */
package app.ui3;

import J.Z1;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.PeopleKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.di.StringResources;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.fenremex.vpn.data.ReferralResponse;
import com.fenremex.vpn.data.ServerImprovementSuggestion;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import ui.theme.AppTheme;

/**
 * Renders the referral stats row (kind 0) or the better-server suggestion text (other kinds).
 */
public final class ReferralSectionRenderer implements Function2 {

    public final Object sectionData;
    public final int sectionKind;
    /**
     * Must be a Function0 when sectionKind is 0 and a String otherwise; the casts below fail on
     * any other pairing.
     */
    public final Object onClick;

    public ReferralSectionRenderer(
            Object sectionData,
            int sectionKind,
            Object onClick) {
        this.sectionKind = sectionKind;
        this.sectionData = sectionData;
        this.onClick = onClick;
    }

    public Object invoke(Object composerReceiver, Object number) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object callback = onClick;
        Object data = sectionData;

        switch (sectionKind) {
            case 0: {
                Composer composer = (Composer) composerReceiver;
                int bits = ((Number) number).intValue();

                // The low two bits of the changed int equal 2 when Compose knows nothing changed,
                // and only then, if the composer is also skipping, is the body skipped. For
                // example, bits 6 gives 6 & 3 = 2 and may skip, while bits 3 gives 3 and always
                // draws.
                if ((bits & 3) != 2 || !composer.getSkipping()) {
                    // The "Rounded.People" icon (material icons builds and caches it).
                    ImageVector icon = PeopleKt.getPeople(Icons.Rounded.INSTANCE);

                    String title =
                            t4.d_2.D(
                                    StringResources.profile_referral_stats,
                                    composer);

                    // The subtitle template receives the total invited count first and the active
                    // count second.
                    String subtitle =
                            t4.d_2.E(
                                    StringResources.referral_view_invited_count,
                                    new Object[]{
                                            ((ReferralResponse) data).getTotals().getInvitedTotal(),
                                            ((ReferralResponse) data).getTotals().getInvitedActive()
                                    },
                                    composer);

                    // The captured callback is passed as the row's third argument and the
                    // formatted subtitle as its fifth.
                    r0_2.C(
                            icon,
                            title,
                            (Function0) callback,
                            null,
                            subtitle,
                            false,
                            false,
                            composer,
                            0,
                            104);
                } else {
                    // When skipping, the composer jumps over this group's earlier content instead
                    // of emitting it again.
                    composer.skipToGroupEnd();
                }

                return unit;
            }

            default: {
                Composer composer = (Composer) composerReceiver;
                int bits = ((Number) number).intValue();

                if ((bits & 3) != 2 || !composer.getSkipping()) {
                    int template =
                            StringResources.ai_better_server_body;

                    ServerImprovementSuggestion suggestion =
                            (ServerImprovementSuggestion) data;

                    String link = suggestion.getSuggestedOptionId();

                    // A limit of -1 joins every reason code with ", ", so the "..." truncation
                    // text is never used. For example, [LATENCY, LOAD] gives "LATENCY, LOAD" and
                    // an empty list gives "".
                    String reasonCodes =
                            CollectionsKt.joinToString(
                                    suggestion.getReasonCodes(),
                                    ", ",
                                    "",
                                    "",
                                    -1,
                                    "...",
                                    null);

                    // Falls back to the captured text when no reason codes are present.
                    String body =
                            StringsKt.isBlank(reasonCodes)
                                    ? (String) callback
                                    : reasonCodes;

                    // The template arguments are, in order, the suggested option id, the current
                    // option id, and the reason text or its fallback.
                    String text =
                            t4.d_2.E(
                                    template,
                                    new Object[]{
                                            link,
                                            suggestion.getCurrentOptionId(),
                                            body
                                    },
                                    composer);

                    // Only the text and the theme's on-surface colour are supplied explicitly.
                    Z1.b(
                            text,
                            null,
                            AppTheme.colorOnSurface,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            0,
                            0,
                            131066);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
