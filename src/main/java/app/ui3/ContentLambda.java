package app.ui3;

import app.vpn.ui.SpeedTestPhase;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import core.Unit;
import functions.EffectContent;
import runtime.ComposeUpdater;
import runtime.Composer2;

/**
 * Replays f0_2.B with the arguments captured at construction, so the same call can be run again
 * with the same inputs.
 */
public final class ContentLambda implements EffectContent {
    public final SpeedTestPhase $modifier;
    public final float $paddingBottom;
    public final float $paddingStart;
    public final int $maxLines;
    public final float $spacing;
    public final float $style;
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
        Composer2 $composer = (Composer2) composer;
        ((Integer) flags).intValue();
        // The flags argument is only unboxed, so it must be a non-null Integer. The captured flags
        // are reused with bit 0 set.
        int $changed = ComposeUpdater.updateChangedFlags($$changed | 1);
        f0_2.B($modifier, $paddingBottom, $paddingStart, $maxLines, $spacing, $style, $composer, $changed);
        return Unit.INSTANCE;
    }
}
