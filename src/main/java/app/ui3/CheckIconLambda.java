/*
 * Draws an icon at size 18 whose image and tint depend on a SyncState. When the state is DONE it
 * shows a rounded check mark tinted with $result, building that vector on first use and keeping it
 * in IconCache. For any other state it shows $item tinted with $tint. Both branches call k0_2.a
 * with no content description, and the whole body is skipped when the composer allows it.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.c_2;
import kotlin.Unit;
import J.k0_2;
import androidx.compose.ui.graphics.SolidColor;
import app.icons.IconCache;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import shims.IconBuilders;

public final class CheckIconLambda implements Function2 {
    public final SyncState $settings;
    public final long $result;
    public final ImageVector $item;
    public final long $tint;

    public CheckIconLambda(SyncState settings, long result, ImageVector item, long tint) {
        this.$settings = settings;
        this.$result = result;
        this.$item = item;
        this.$tint = tint;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        // Drawing is skipped only when the low two bits of flags equal 2 and the composer reports
        // it may skip. Any other flag value, or a composer that is not skipping, draws again.
        if ((((Number) flags).intValue() & 3) != 2 || !$composer.getSkipping()) {
            Modifier.Companion sizedModifier = Modifier.Companion;
            ImageVector imageVector;
            // Each branch sits in its own replace group with a distinct key, and every start is
            // paired with an end, so the composer keeps the DONE and non-DONE layouts apart when
            // the state changes.
            if (this.$settings == SyncState.DONE) {
                $composer.startReplaceGroup(2129076372);
                imageVector = IconCache.getCheck();
                // A null cache entry means the icon has not been built yet. Once it is set, later
                // DONE compositions go straight to drawing.
                if (imageVector == null) {
                    // Builds the check mark icon once and caches it
                    float defaultWidth = 24.0F;
                    ImageVector.Builder builder = IconBuilders.builder("Rounded.Check", 24.0F, 24.0F, defaultWidth, defaultWidth, 0L, 0, false, 96);
                    int color = 0; // PathFillType.NonZero, the default
                    SolidColor fillBrush = IconBuilders.blackFill();
                    PathBuilder pathSpec = new PathBuilder();
                    // moveTo and lineTo use absolute coordinates, while the Relative calls give
                    // offsets from the current point. The path ends back at its start before
                    // close.
                    pathSpec.moveTo(9.0F, 16.17F);
                    pathSpec.lineTo(5.53F, 12.7F);
                    float defaultPadding = 0.39F;
                    pathSpec.curveToRelative(-defaultPadding, -defaultPadding, -1.02F, -defaultPadding, -1.41F, 0.0F);
                    float defaultScale = 0.0F;
                    pathSpec.curveToRelative(-defaultPadding, defaultPadding, -defaultPadding, 1.02F, defaultScale, 1.41F);
                    pathSpec.lineToRelative(4.18F, 4.18F);
                    pathSpec.curveToRelative(defaultPadding, defaultPadding, 1.02F, defaultPadding, 1.41F, defaultScale);
                    pathSpec.lineTo(20.29F, 7.71F);
                    pathSpec.curveToRelative(defaultPadding, -defaultPadding, defaultPadding, -1.02F, defaultScale, -1.41F);
                    pathSpec.curveToRelative(-defaultPadding, -defaultPadding, -1.02F, -defaultPadding, -1.41F, defaultScale);
                    pathSpec.lineTo(9.0F, 16.17F);
                    pathSpec.close();
                    // The closed path is added to the builder with the solid fill before build is
                    // called, so the built vector contains it.
                    IconBuilders.addPath(builder, pathSpec.getNodes(), fillBrush);
                    ImageVector builtIcon = builder.build();
                    // The icon is stored before it is drawn, so the next DONE composition takes
                    // the cached branch.
                    IconCache.setCheck(builtIcon);
                    imageVector = builtIcon;
                }
                ImageVector checkIcon = imageVector;
                long checkTint = $result;
                k0_2.a(checkIcon, null, c_2.g(sizedModifier, 18), checkTint, $composer, 432, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(2129192033);
                // The non-DONE branch uses the same c_2.g call with 18 as the check branch.
                Modifier sizedModifier2 = c_2.g(sizedModifier, 18);
                ImageVector icon = $item;
                long tint = $tint;
                k0_2.a(icon, null, sizedModifier2, tint, $composer, 432, 0);
                $composer.endReplaceGroup();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
