package app.ui3;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import core.Unit;
import functions.EffectContent;
import runtime.ComposeUpdater;
import runtime.Composer2;
import vector.ImageVector;

/**
 * Replays f0_2.y with the icon, text, phase and color captured at construction.
 */
public final class TextLambda implements EffectContent {
    public final ImageVector $objectId;
    public final String $text;
    public final SyncState $phase;
    public final long $color;
    public final int $$changed;

    public TextLambda(ImageVector objectId, String text, SyncState phase, long color, int changed) {
        this.$objectId = objectId;
        this.$text = text;
        this.$phase = phase;
        this.$color = color;
        this.$$changed = changed;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer2 $composer = (Composer2) composer;
        ((Integer) flags).intValue();
        // The captured flags gain bit 0. The flags argument is only unboxed.
        int $changed = ComposeUpdater.updateChangedFlags($$changed | 1);
        f0_2.y($objectId, $text, $phase, $color, $composer, $changed);
        return Unit.INSTANCE;
    }
}
