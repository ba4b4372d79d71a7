/*
 * Compose content lambda that emits one of nine profile entries, chosen by an integer kind fixed
 * at construction, with one click callback shared by all of them. Kinds 0 to 4 call r0_2.C with an
 * icon, StringResources strings fetched through d_2.D and the callback. Kinds 5 to 7 and every
 * other value call ElevatedCard.card with the callback and one of four ProfileContent values.
 * Kinds 1 to 4 build their vector icons on first use and cache them in static IconCache fields for
 * later invocations. Each branch applies the same Compose skip check first and returns
 * Unit.INSTANCE.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.icons.IconCache;
import cards.ElevatedCard;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;
import profile.ProfileContent;
import app.di.StringResources;
import shims.IconBuilders;
import t4.d_2;

/**
 * A single Function2 serves every entry kind; the switch in invoke dispatches on kind.
 */
public final class ProfileMenuRow implements Function2 {
    /**
     * Passed unchanged to r0_2.C for kinds 0 to 4 and to ElevatedCard.card otherwise; this class
     * never invokes it itself.
     */
    public final Function0 onClick;
    /**
     * Values 0 to 7 select a specific case; any other value, negative ones included, falls to the
     * default branch and uses ProfileContent.contentD.
     */
    public final int kind;

    public ProfileMenuRow(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    /**
     * composerArg must be a Composer and changedArg a Number; both are cast inside each case, so a
     * wrong type throws ClassCastException there.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String stringResource;
        String stringResource2;
        // Shared return value; each case returns it on both the skip path and the emit path, so
        // invoke never returns null.
        Unit unit = Unit.INSTANCE;
        // kind picks the row or card drawn; each case skips when the composer allows it
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Compose skip rule, repeated in every case: when the low two bits of the changed
                // flags equal 2 and the composer reports it may skip, skipToGroupEnd keeps the
                // previous output and nothing below runs.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 0 is the only r0_2.C case whose icon comes from an IconCache method
                    // instead of a field filled in this class.
                    ImageVector partnerIcon = IconCache.partnerIcon();
                    stringResource = d_2.D(StringResources.profile_partner, composer);
                    stringResource2 = d_2.D(StringResources.profile_partner_subtitle, composer);
                    // Argument pattern shared by kinds 0 to 3 and by AccountSection's devices and
                    // verify calls: icon, title, callback, null, subtitle, two false flags,
                    // composer, 0 and 104.
                    r0_2.C(partnerIcon, stringResource, this.onClick, null, stringResource2, false, false, composer, 0, 104);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) composerArg;
                // Same skip check as kind 0, applied to this case's composer.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The icon is built once and kept in a static field
                    ImageVector imageVector = IconCache.cardGift;
                    if (imageVector == null) {
                        // Named Rounded.CardGiftcard with 24 in all four size arguments, like the
                        // other rounded icons here; the boolean argument is false, and only the
                        // logout icon passes true.
                        ImageVector.Builder imageVectorBuilder = IconBuilders.builder("Rounded.CardGiftcard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int giftFillType = 0; // PathFillType.NonZero, the default
                        SolidColor solidBrush = IconBuilders.blackFill();
                        PathBuilder pathBuilder = new PathBuilder();
                        // Absolute start point (20, 6) of the first of five closed subpaths; each
                        // close() ends one subpath and the next moveTo begins another.
                        pathBuilder.moveTo(20.0F, 6.0F);
                        pathBuilder.horizontalLineTo(-2.18F);
                        pathBuilder.curveToRelative(0.11F, -0.31F, 0.18F, -0.65F, 0.18F, -1.0F);
                        pathBuilder.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                        pathBuilder.curveToRelative(-1.05F, 0.0F, -1.96F, 0.54F, -2.5F, 1.35F);
                        pathBuilder.lineToRelative(-0.5F, 0.67F);
                        pathBuilder.lineToRelative(-0.5F, -0.68F);
                        // curveTo is absolute: all six values are coordinates, not offsets from
                        // the current point as in the curveToRelative calls around it.
                        pathBuilder.curveTo(10.96F, 2.54F, 10.05F, 2.0F, 9.0F, 2.0F);
                        pathBuilder.curveTo(7.34F, 2.0F, 6.0F, 3.34F, 6.0F, 5.0F);
                        pathBuilder.curveToRelative(0.0F, 0.35F, 0.07F, 0.69F, 0.18F, 1.0F);
                        pathBuilder.lineTo(4.0F, 6.0F);
                        pathBuilder.curveToRelative(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
                        pathBuilder.lineTo(2.0F, 19.0F);
                        pathBuilder.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                        pathBuilder.horizontalLineTo(16.0F);
                        pathBuilder.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                        pathBuilder.lineTo(22.0F, 8.0F);
                        pathBuilder.curveToRelative(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                        pathBuilder.close();
                        // Worked trace of relative commands: starting at (15, 4), the curve ends
                        // at (16, 5), and the three quads end at (15, 6), (14, 5) and back at (15,
                        // 4), a closed loop around (15, 5).
                        pathBuilder.moveTo(15.0F, 4.0F);
                        pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        pathBuilder.quadToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                        pathBuilder.quadToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                        pathBuilder.quadToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                        pathBuilder.close();
                        // Same four commands as the loop above, started at (9, 4) instead, so this
                        // loop surrounds (9, 5).
                        pathBuilder.moveTo(9.0F, 4.0F);
                        pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        pathBuilder.quadToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                        pathBuilder.quadToRelative(-1.0F, -0.45F, -1.0F, -1.0F);
                        pathBuilder.quadToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(20.0F, 19.0F);
                        pathBuilder.lineTo(4.0F, 19.0F);
                        pathBuilder.horizontalLineToRelative(-2.0F);
                        pathBuilder.horizontalLineTo(16.0F);
                        pathBuilder.horizontalLineToRelative(2.0F);
                        pathBuilder.close();
                        pathBuilder.moveTo(20.0F, 14.0F);
                        pathBuilder.lineTo(4.0F, 14.0F);
                        pathBuilder.lineTo(4.0F, 9.0F);
                        pathBuilder.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                        pathBuilder.horizontalLineTo(4.08F);
                        pathBuilder.lineTo(7.6F, 10.02F);
                        pathBuilder.curveToRelative(-0.33F, 0.45F, -0.23F, 1.08F, 0.22F, 1.4F);
                        pathBuilder.curveToRelative(0.44F, 0.32F, 1.07F, 0.22F, 1.39F, -0.22F);
                        pathBuilder.lineTo(12.0F, 7.4F);
                        pathBuilder.lineToRelative(2.79F, 3.8F);
                        pathBuilder.curveToRelative(0.32F, 0.44F, 0.95F, 0.54F, 1.39F, 0.22F);
                        pathBuilder.curveToRelative(0.45F, -0.32F, 0.55F, -0.95F, 0.22F, -1.4F);
                        pathBuilder.lineTo(14.92F, 8.0F);
                        pathBuilder.lineTo(19.0F, 8.0F);
                        pathBuilder.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        pathBuilder.horizontalLineToRelative(5.0F);
                        pathBuilder.close();
                        // All five subpaths go in as one node list with one black fill; build()
                        // follows right after, so every subpath has to be recorded before this
                        // call.
                        IconBuilders.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidBrush);
                        imageVector = imageVectorBuilder.build();
                        // Once stored, IconCache.cardGift is non-null, so the null check above
                        // skips the whole construction on later invocations.
                        IconCache.cardGift = imageVector;
                    }
                    stringResource = d_2.D(StringResources.profile_invite_friends, composer2);
                    stringResource2 = d_2.D(StringResources.profile_invite_friends_subtitle, composer2);
                    // Same call shape as kind 0, with the invite-friends strings and the gift
                    // icon, whether freshly built or cached.
                    r0_2.C(imageVector, stringResource, this.onClick, null, stringResource2, false, false, composer2, 0, 104);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ImageVector imageVector2 = IconCache.questionAnswer;
                    // Same lazy build as the gift icon, cached in IconCache.questionAnswer.
                    if (imageVector2 == null) {
                        // Name is Rounded.QuestionAnswer; the other builder arguments match the
                        // gift icon.
                        ImageVector.Builder imageVectorBuilder2 = IconBuilders.builder("Rounded.QuestionAnswer", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int questionFillType = 0; // PathFillType.NonZero, the default
                        SolidColor solidBrush2 = IconBuilders.blackFill();
                        PathBuilder pathBuilder2 = new PathBuilder();
                        pathBuilder2.moveTo(20.0F, 6.0F);
                        pathBuilder2.horizontalLineTo(-1.0F);
                        pathBuilder2.horizontalLineToRelative(8.0F);
                        pathBuilder2.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                        pathBuilder2.lineTo(6.0F, 15.0F);
                        pathBuilder2.horizontalLineToRelative(1.0F);
                        pathBuilder2.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder2.horizontalLineTo(10.0F);
                        pathBuilder2.lineToRelative(4.0F, 4.0F);
                        pathBuilder2.lineTo(22.0F, 8.0F);
                        pathBuilder2.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder2.close();
                        // Second subpath, traced: from (17, 11) the line goes to (17, 4), the
                        // relative curve ends at (15, 2), the line ends at (4, 2) and the next
                        // curve ends at (2, 4).
                        pathBuilder2.moveTo(17.0F, 11.0F);
                        pathBuilder2.lineTo(17.0F, 4.0F);
                        pathBuilder2.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        pathBuilder2.lineTo(4.0F, 2.0F);
                        pathBuilder2.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        pathBuilder2.horizontalLineToRelative(13.0F);
                        pathBuilder2.lineToRelative(4.0F, -4.0F);
                        pathBuilder2.horizontalLineTo(9.0F);
                        pathBuilder2.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        pathBuilder2.close();
                        // Both closed subpaths go in as one node list with a single black fill
                        // before build().
                        IconBuilders.addPath(imageVectorBuilder2, pathBuilder2.getNodes(), solidBrush2);
                        imageVector2 = imageVectorBuilder2.build();
                        IconCache.questionAnswer = imageVector2;
                    }
                    stringResource = d_2.D(StringResources.profile_support, composer3);
                    stringResource2 = d_2.D(StringResources.profile_support_subtitle, composer3);
                    // Support strings with the question-answer icon; the callback and trailing
                    // arguments are as in kinds 0 and 1.
                    r0_2.C(imageVector2, stringResource, this.onClick, null, stringResource2, false, false, composer3, 0, 104);
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    ImageVector imageVector3 = IconCache.bugReport;
                    // Built once on first use and stored in IconCache.bugReport. A non-null
                    // field skips this whole block.
                    if (imageVector3 == null) {
                        // Third rounded icon built the same way; its path has three closed
                        // subpaths, the first started at (19, 8).
                        ImageVector.Builder imageVectorBuilder3 = IconBuilders.builder("Rounded.BugReport", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int bugFillType = 0; // PathFillType.NonZero, the default
                        SolidColor solidBrush3 = IconBuilders.blackFill();
                        PathBuilder pathBuilder3 = new PathBuilder();
                        pathBuilder3.moveTo(19.0F, 8.0F);
                        pathBuilder3.horizontalLineTo(-1.81F);
                        pathBuilder3.curveToRelative(-0.45F, -0.78F, -1.07F, -1.45F, -1.82F, -1.96F);
                        pathBuilder3.lineToRelative(0.93F, -0.93F);
                        pathBuilder3.curveToRelative(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
                        pathBuilder3.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        pathBuilder3.lineToRelative(-1.47F, 1.47F);
                        pathBuilder3.curveTo(12.96F, 5.06F, 12.49F, 5.0F, 12.0F, 5.0F);
                        // quadToRelative takes a control offset and then an end offset, both
                        // measured from the current point; only the second pair, (-1.41, 0.17),
                        // moves the pen.
                        pathBuilder3.quadToRelative(-0.96F, 0.06F, -1.41F, 0.17F);
                        pathBuilder3.lineTo(9.11F, 3.7F);
                        pathBuilder3.curveToRelative(-0.39F, -0.39F, -1.02F, -0.39F, -1.41F, 0.0F);
                        pathBuilder3.curveToRelative(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        pathBuilder3.lineToRelative(0.92F, 0.93F);
                        pathBuilder3.curveTo(7.88F, 6.55F, 7.26F, 7.22F, 6.81F, 8.0F);
                        pathBuilder3.lineTo(5.0F, 8.0F);
                        pathBuilder3.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        pathBuilder3.quadToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        pathBuilder3.horizontalLineTo(1.09F);
                        pathBuilder3.curveToRelative(-0.05F, 0.33F, -0.09F, 0.66F, -0.09F, 1.0F);
                        pathBuilder3.horizontalLineToRelative(1.0F);
                        pathBuilder3.lineTo(5.0F, 12.0F);
                        pathBuilder3.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        pathBuilder3.quadToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        pathBuilder3.horizontalLineTo(1.0F);
                        pathBuilder3.horizontalLineToRelative(1.0F);
                        pathBuilder3.curveToRelative(0.0F, 0.34F, 0.04F, 0.67F, 0.09F, 1.0F);
                        pathBuilder3.lineTo(5.0F, 16.0F);
                        pathBuilder3.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        pathBuilder3.quadToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        pathBuilder3.horizontalLineTo(1.81F);
                        pathBuilder3.curveToRelative(1.04F, 1.79F, 2.97F, 3.0F, 5.19F, 3.0F);
                        pathBuilder3.quadToRelative(4.15F, -1.21F, 5.19F, -3.0F);
                        pathBuilder3.lineTo(19.0F, 18.0F);
                        pathBuilder3.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        pathBuilder3.quadToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        pathBuilder3.horizontalLineTo(-1.09F);
                        pathBuilder3.curveToRelative(0.05F, -0.33F, 0.09F, -0.66F, 0.09F, -1.0F);
                        pathBuilder3.horizontalLineToRelative(-1.0F);
                        pathBuilder3.horizontalLineTo(1.0F);
                        pathBuilder3.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        pathBuilder3.quadToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        pathBuilder3.horizontalLineTo(-1.0F);
                        pathBuilder3.horizontalLineToRelative(-1.0F);
                        pathBuilder3.curveToRelative(0.0F, -0.34F, -0.04F, -0.67F, -0.09F, -1.0F);
                        pathBuilder3.lineTo(19.0F, 10.0F);
                        pathBuilder3.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        pathBuilder3.quadToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        pathBuilder3.close();
                        // Second closed subpath, started at absolute (13, 16); the one after it
                        // repeats the same command sequence from (13, 12), with y four less.
                        pathBuilder3.moveTo(13.0F, 16.0F);
                        pathBuilder3.horizontalLineTo(-2.0F);
                        pathBuilder3.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        pathBuilder3.quadToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                        pathBuilder3.horizontalLineTo(2.0F);
                        pathBuilder3.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        pathBuilder3.quadToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                        pathBuilder3.close();
                        pathBuilder3.moveTo(13.0F, 12.0F);
                        pathBuilder3.horizontalLineTo(-2.0F);
                        pathBuilder3.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        pathBuilder3.quadToRelative(0.45F, -1.0F, 1.0F, -1.0F);
                        pathBuilder3.horizontalLineTo(2.0F);
                        pathBuilder3.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        pathBuilder3.quadToRelative(-0.45F, 1.0F, -1.0F, 1.0F);
                        pathBuilder3.close();
                        // All three subpaths are added together with one black fill, then built
                        // and stored in IconCache.bugReport.
                        IconBuilders.addPath(imageVectorBuilder3, pathBuilder3.getNodes(), solidBrush3);
                        imageVector3 = imageVectorBuilder3.build();
                        IconCache.bugReport = imageVector3;
                    }
                    stringResource = d_2.D(StringResources.profile_diagnostics, composer4);
                    stringResource2 = d_2.D(StringResources.profile_diagnostics_subtitle, composer4);
                    // Diagnostics strings with the bug-report icon; same argument pattern as kinds
                    // 0 to 2.
                    r0_2.C(imageVector3, stringResource, this.onClick, null, stringResource2, false, false, composer4, 0, 104);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    ImageVector imageVector4 = IconCache.logout;
                    if (imageVector4 == null) {
                        // Unlike the rounded icons, the name carries the AutoMirrored prefix and
                        // the boolean argument is true; the remaining arguments are the same.
                        ImageVector.Builder imageVectorBuilder4 = IconBuilders.builder("AutoMirrored.Rounded.Logout", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        int logoutFillType = 0; // PathFillType.NonZero, the default
                        SolidColor solidBrush4 = IconBuilders.blackFill();
                        PathBuilder pathBuilder4 = new PathBuilder();
                        // The logout icon is built from two PathBuilders, each added to the same
                        // ImageVector builder with its own black SolidColor; this first one holds
                        // one closed subpath starting at (5, 5).
                        pathBuilder4.moveTo(5.0F, 5.0F);
                        pathBuilder4.horizontalLineTo(6.0F);
                        pathBuilder4.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        pathBuilder4.horizontalLineToRelative(0.0F);
                        pathBuilder4.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        pathBuilder4.verticalLineToRelative(5.0F);
                        pathBuilder4.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                        pathBuilder4.horizontalLineToRelative(14.0F);
                        pathBuilder4.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        pathBuilder4.horizontalLineTo(6.0F);
                        pathBuilder4.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        pathBuilder4.horizontalLineToRelative(0.0F);
                        pathBuilder4.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        pathBuilder4.verticalLineToRelative(5.0F);
                        pathBuilder4.verticalLineTo(5.0F);
                        pathBuilder4.close();
                        IconBuilders.addPath(imageVectorBuilder4, pathBuilder4.getNodes(), solidBrush4);
                        // A fresh brush and a fresh PathBuilder start the second path with its own
                        // node list, separate from the first path's nodes.
                        SolidColor solidBrush5 = IconBuilders.blackFill();
                        PathBuilder pathBuilder5 = new PathBuilder();
                        // Traced start: from (20.65, 11.65) the relative line ends at (17.86,
                        // 8.86), and the absolute curve after it ends at (17, 9.21).
                        pathBuilder5.moveTo(20.65F, 11.65F);
                        pathBuilder5.lineToRelative(-2.79F, -2.79F);
                        pathBuilder5.curveTo(17.54F, 8.54F, 17.0F, 8.76F, 17.0F, 9.21F);
                        pathBuilder5.verticalLineTo(11.0F);
                        pathBuilder5.horizontalLineTo(-7.0F);
                        pathBuilder5.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        pathBuilder5.horizontalLineToRelative(0.0F);
                        pathBuilder5.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        pathBuilder5.horizontalLineTo(7.0F);
                        pathBuilder5.horizontalLineToRelative(1.79F);
                        pathBuilder5.curveToRelative(0.0F, 0.45F, 0.54F, 0.67F, 0.85F, 0.35F);
                        pathBuilder5.lineToRelative(2.79F, -2.79F);
                        pathBuilder5.curveTo(20.84F, 12.16F, 20.84F, 11.84F, 20.65F, 11.65F);
                        pathBuilder5.close();
                        // Both paths are added before build(), so the cached ImageVector holds two
                        // separately filled paths.
                        IconBuilders.addPath(imageVectorBuilder4, pathBuilder5.getNodes(), solidBrush5);
                        imageVector4 = imageVectorBuilder4.build();
                        IconCache.logout = imageVector4;
                    }
                    // Differs from kinds 0 to 3: null as the fifth argument, true as the sixth,
                    // and 1769472 and 24 as the two trailing ints; the title comes from
                    // StringResources.menu_logout.
                    r0_2.C(imageVector4, d_2.D(StringResources.menu_logout, composer5), this.onClick, null, null, true, false, composer5, 1769472, 24);
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Kinds 5, 6, 7 and default share this call and differ only in the
                    // ProfileContent value passed (contentA, contentB, contentC and contentD);
                    // onClick is the first argument and the other optional arguments are null or
                    // false.
                    ElevatedCard.card(this.onClick, null, false, null, null, null, null, null, null, ProfileContent.contentA, composer6, 805306368, 510);
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    ElevatedCard.card(this.onClick, null, false, null, null, null, null, null, null, ProfileContent.contentB, composer7, 805306368, 510);
                }
                return unit;
            case 7:
                Composer composer8 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    ElevatedCard.card(this.onClick, null, false, null, null, null, null, null, null, ProfileContent.contentC, composer8, 805306368, 510);
                }
                return unit;
            // Catches every kind outside 0 to 7, so an out-of-range value still emits a card with
            // contentD instead of throwing.
            default:
                Composer composer9 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    ElevatedCard.card(this.onClick, null, false, null, null, null, null, null, null, ProfileContent.contentD, composer9, 805306368, 510);
                }
                return unit;
        }
    }
}
