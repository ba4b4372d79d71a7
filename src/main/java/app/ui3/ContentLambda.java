/*
 * Restart lambda that calls f0_2.B again with the SpeedTestPhase, the four floats and the int it
 * captured, in constructor order.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.vpn.ui.SpeedTestPhase;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    public final SpeedTestPhase $modifier;
    public final float $paddingBottom;
    public final float $paddingStart;
    public final int $maxLines;
    public final float $spacing;
    public final float $style;
    /**
     * Changed flags from the first call. Before each forwarded call, bit 0 is set and the result
     * is normalized by updateChangedFlags.
     */
    public final int $$changed;

    public ContentLambda(SpeedTestPhase modifier, float paddingBottom, float paddingStart, int maxLines, float spacing, float style, int changed) {
        this.$modifier = modifier;
        this.$paddingBottom = paddingBottom;
        this.$paddingStart = paddingStart;
        this.$maxLines = maxLines;
        this.$spacing = spacing;
        this.$style = style;
        this.$$changed = changed;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        ((Integer) flags).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        f0_2.B($modifier, $paddingBottom, $paddingStart, $maxLines, $spacing, $style, $composer, $changed);
        return Unit.INSTANCE;
    }
}
