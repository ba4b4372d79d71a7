package app.ui3;

import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.fenremex.vpn.data.ReferralResponse;
import com.fenremex.vpn.data.ServerImprovementSuggestion;
import compose.Composer2;
import compose.PathBuilder;
import graphics.Colors;
import graphics.SolidBrush;
import vector.VectorIcon;
import vector.VectorIconBuilder;

/**
 * Renders the referral stats row (kind 0) or the better-server suggestion text (other kinds).
 */
public final class ReferralSectionRenderer implements functions.EffectContent {

    /**
     * Holds a ReferralResponse for kind 0 and a ServerImprovementSuggestion for any other kind.
     */
    public final Object sectionData;
    public final int sectionKind;
    /**
     * Holds an ActionFunction for kind 0 and the fallback String for other kinds. The wrong type
     * throws ClassCastException when rendered.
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
                Composer2 composer = (Composer2) composerReceiver;
                int bits = ((Number) number).intValue();

                // The body runs unless the low two bits of the flags equal 2 and the composer
                // reports that it is skipping. In that case the else branch skips to the group end
                // instead of emitting anything.
                if ((bits & 3) != 2 || !composer.getSkipping()) {
                    // The "Rounded.People" icon is built once and cached.
                    VectorIcon icon = icons.IconCache.roundedPeople;
                    if (icon == null) {
                        VectorIconBuilder builder = new VectorIconBuilder(
                                "Rounded.People",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96);
                        int color = vector.VectorDefaults.defaultFillType;
                        SolidBrush brush = new SolidBrush(Colors.black);

                        // Four closed subpaths follow, each started with startAt or moveTo and
                        // ended with close.
                        PathBuilder path = common.Paths.startAt(16.0f, 11.0f);
                        path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
                        path.reflectiveCurveTo(17.66f, 5.0f, 16.0f, 5.0f);
                        path.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f);
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        path.close();

                        path.moveTo(8.0f, 11.0f);
                        path.curveToRelative(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f);
                        path.reflectiveCurveTo(9.66f, 5.0f, 8.0f, 5.0f);
                        path.reflectiveCurveTo(5.0f, 6.34f, 5.0f, 8.0f);
                        path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f);
                        path.close();

                        path.moveTo(8.0f, 13.0f);
                        path.curveToRelative(-2.33f, 0.0f, -7.0f, 1.17f, -7.0f, 3.5f);
                        path.lineTo(1.0f, 18.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.verticalLineToRelative(-1.5f);
                        path.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f);
                        path.close();

                        path.moveTo(16.0f, 13.0f);
                        path.curveToRelative(-0.29f, 0.0f, -0.62f, 0.02f, -0.97f, 0.05f);
                        path.curveToRelative(0.02f, 0.01f, 0.03f, 0.03f, 0.04f, 0.04f);
                        path.curveToRelative(1.14f, 0.83f, 1.93f, 1.94f, 1.93f, 3.41f);
                        path.lineTo(17.0f, 18.0f);
                        path.curveToRelative(0.0f, 0.35f, -0.07f, 0.69f, -0.18f, 1.0f);
                        path.lineTo(22.0f, 19.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.verticalLineToRelative(-1.5f);
                        path.curveToRelative(0.0f, -2.33f, -4.67f, -3.5f, -7.0f, -3.5f);
                        path.close();

                        // All four subpaths share one node list, filled with the single solid
                        // black brush.
                        VectorIconBuilder.addPath(builder, path.nodes, brush);
                        icon = builder.build();
                        icons.IconCache.roundedPeople = icon;
                    }

                    String title =
                            resources.Strings.string(
                                    res.StringIds.profile_referral_stats,
                                    composer);

                    // The argument order must match the template: invited count first, joined
                    // count second.
                    String subtitle =
                            resources.Strings.formatString(
                                    res.StringIds.referral_view_invited_count,
                                    new Object[]{
                                            ((ReferralResponse) data).totals.invitedCount,
                                            ((ReferralResponse) data).totals.joinedCount
                                    },
                                    composer);

                    // The callback is cast to ActionFunction here, so kind 0 fails if onClick
                    // holds anything else.
                    r0_2.C(
                            icon,
                            title,
                            (functions.ActionFunction) callback,
                            null,
                            subtitle,
                            false,
                            false,
                            composer,
                            0,
                            104);
                } else {
                    composer.skipToGroupEnd();
                }

                return unit;
            }

            default: {
                Composer2 composer = (Composer2) composerReceiver;
                int bits = ((Number) number).intValue();

                // Uses the same skip rule as kind 0.
                if ((bits & 3) != 2 || !composer.getSkipping()) {
                    int template =
                            res.StringIds.ai_better_server_body;

                    ServerImprovementSuggestion suggestion =
                            (ServerImprovementSuggestion) data;

                    String link = suggestion.inviteLink;

                    // The joined reason codes decide the body text. A result that is empty or only
                    // whitespace counts as blank below.
                    String reasonCodes =
                            collections.CollectionUtils.joinToString(
                                    suggestion.reasonCodes,
                                    null,
                                    null,
                                    null,
                                    null,
                                    63);

                    // Falls back to the captured text when no reason codes are present.
                    String body =
                            text.StringExt.isBlank(reasonCodes)
                                    ? (String) callback
                                    : reasonCodes;

                    // Template arguments in order: invite link, current option id, then the reason
                    // codes or the fallback text.
                    String text =
                            resources.Strings.formatString(
                                    template,
                                    new Object[]{
                                            link,
                                            suggestion.currentOptionId,
                                            body
                                    },
                                    composer);

                    // Rendered in the secondary text colour, with every other styling argument
                    // left null or zero.
                    material.Text.render(
                            text,
                            null,
                            theme.AppColors.secondaryText,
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
