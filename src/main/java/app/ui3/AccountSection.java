/*
 * Compose content lambda holding four click callbacks and an e-mail-verified flag, all fixed at
 * construction. Each invocation either skips, when the composer reports nothing changed, or makes
 * up to four r0_2.C calls in a fixed order: devices, verify e-mail, change e-mail and change
 * password. Each call pairs a callback with an icon and StringResources strings fetched through
 * d_2.D. The verify call sits in a replaceable group and runs only when the flag is false; its
 * icon is built on first use and kept in IconCache.markEmailRead.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.di.StringResources;
import app.icons.IconCache;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import shims.IconBuilders;
import t4.d_2;

public final class AccountSection implements Function2 {
    public final Function0 devicesOnClick;
    /**
     * Read on each invocation; true leaves out the verify call, so only three r0_2.C calls are
     * made.
     */
    public final boolean emailVerified;
    public final Function0 verifyEmailOnClick;
    public final Function0 changeEmailOnClick;
    public final Function0 changePasswordOnClick;

    public AccountSection(Function0 devicesOnClick, boolean emailVerified, Function0 verifyEmailOnClick, Function0 changeEmailOnClick, Function0 changePasswordOnClick) {
        this.devicesOnClick = devicesOnClick;
        this.emailVerified = emailVerified;
        this.verifyEmailOnClick = verifyEmailOnClick;
        this.changeEmailOnClick = changeEmailOnClick;
        this.changePasswordOnClick = changePasswordOnClick;
    }

    /**
     * composerArg must be a Composer and changedArg a Number, or the casts throw
     * ClassCastException before anything is emitted.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        String stringResource;
        String stringResource2;
        // Compose skip rule: when the low two bits of the changed flags equal 2 and the composer
        // reports it may skip, skipToGroupEnd keeps the previous output and none of the calls
        // below run.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            r0_2.C(IconCache.devicesIcon(), d_2.D(StringResources.profile_devices, composer), this.devicesOnClick, null, d_2.D(StringResources.profile_devices_subtitle, composer), false, false, composer, 0, 104);
            // The verify row is shown only while the e-mail is unverified
            composer.startReplaceableGroup(917990603);
            if (!this.emailVerified) {
                ImageVector imageVector = IconCache.markEmailRead;
                // Built and cached in IconCache.markEmailRead on first use, the same way as the
                // other rounded icons.
                if (imageVector == null) {
                    ImageVector.Builder imageVectorBuilder = IconBuilders.builder("Rounded.MarkEmailRead", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = 0; // PathFillType.NonZero, the default
                    SolidColor solidBrush = IconBuilders.blackFill();
                    // PathBuilder.moveTo returns the builder itself, so this variable is the
                    // builder with its start point (18.05, 21.29) already recorded.
                    PathBuilder moveTo = new PathBuilder().moveTo(18.05F, 21.29F);
                    // Relative commands offset from the current point: from (18.05, 21.29) this
                    // curve ends at (16.64, 21.29), and the next line ends at (14.52, 19.17).
                    moveTo.curveToRelative(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                    moveTo.lineToRelative(-2.12F, -2.12F);
                    moveTo.curveToRelative(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                    moveTo.horizontalLineTo(0.0F);
                    moveTo.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                    moveTo.lineToRelative(1.41F, 1.41F);
                    moveTo.lineToRelative(3.54F, -3.54F);
                    moveTo.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                    moveTo.lineToRelative(0.0F, 0.0F);
                    moveTo.curveToRelative(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                    moveTo.lineTo(18.05F, 21.29F);
                    moveTo.close();
                    moveTo.moveTo(12.08F, 20.0F);
                    moveTo.verticalLineToRelative(4.0F);
                    moveTo.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                    moveTo.verticalLineTo(6.0F);
                    moveTo.curveToRelative(0.0F, -1.1F, 0.9F, -2.0F, 2.0F, -2.0F);
                    moveTo.horizontalLineTo(16.0F);
                    moveTo.curveToRelative(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
                    moveTo.horizontalLineToRelative(6.68F);
                    moveTo.curveTo(21.09F, 12.25F, 20.08F, 12.0F, 19.0F, 12.0F);
                    moveTo.curveToRelative(-3.87F, 0.0F, -7.0F, 3.13F, -7.0F, 7.0F);
                    moveTo.curveTo(12.0F, 19.34F, 12.03F, 19.67F, 12.08F, 20.0F);
                    moveTo.close();
                    moveTo.moveTo(11.47F, 12.67F);
                    moveTo.curveToRelative(0.32F, 0.2F, 0.74F, 0.2F, 1.06F, 0.0F);
                    moveTo.lineToRelative(7.07F, -4.42F);
                    moveTo.curveTo(19.85F, 8.09F, 20.0F, 7.82F, 20.0F, 7.53F);
                    moveTo.curveToRelative(0.0F, -0.67F, -0.73F, -1.07F, -1.3F, -0.72F);
                    moveTo.lineTo(12.0F, 11.0F);
                    moveTo.lineTo(5.3F, 6.81F);
                    moveTo.curveTo(4.73F, 6.46F, 4.0F, 6.86F, 4.0F, 7.53F);
                    moveTo.curveToRelative(0.0F, 0.29F, 0.15F, 0.56F, 0.4F, 0.72F);
                    moveTo.lineTo(11.47F, 12.67F);
                    moveTo.close();
                    // All three closed subpaths go in as one node list with a single black
                    // SolidColor fill.
                    IconBuilders.addPath(imageVectorBuilder, moveTo.getNodes(), solidBrush);
                    imageVector = imageVectorBuilder.build();
                    // Storing the result lets later invocations reuse this ImageVector instead of
                    // replaying the path commands.
                    IconCache.markEmailRead = imageVector;
                }
                stringResource = d_2.D(StringResources.profile_verify_email, composer);
                stringResource2 = d_2.D(StringResources.email_verify_status_unverified, composer);
                // The fifth argument, which also takes the subtitle string in the devices call,
                // gets the unverified-status string here.
                r0_2.C(imageVector, stringResource, this.verifyEmailOnClick, null, stringResource2, false, false, composer, 0, 104);
            }
            // Runs on both branches to pair with startReplaceableGroup; moving it inside the if
            // would leave the group open whenever the e-mail is verified.
            composer.endReplaceableGroup();
            // The change e-mail and change password calls pass null as the fifth argument and 120
            // as the last one, where the devices and verify calls pass a subtitle string and 104.
            r0_2.C(IconCache.envelopeIcon(), d_2.D(StringResources.profile_change_email, composer), this.changeEmailOnClick, null, null, false, false, composer, 0, 120);
            r0_2.C(IconCache.passwordIcon(), d_2.D(StringResources.profile_change_password, composer), this.changePasswordOnClick, null, null, false, false, composer, 0, 120);
        }
        return Unit.INSTANCE;
    }
}
