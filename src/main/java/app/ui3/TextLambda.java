/*
 * Restart lambda that repeats one f0_2.y call with the ImageVector, text, SyncState, color and
 * changed flags captured at construction.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class TextLambda implements Function2 {
    public final ImageVector $objectId;
    public final String $text;
    public final SyncState $phase;
    /**
     * The color is kept as the raw long passed in and forwarded without change.
     */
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
        Composer $composer = (Composer) composer;
        ((Integer) flags).intValue();
        // Sets bit 0 of the captured flags and normalizes them with updateChangedFlags; the
        // incoming flags are only unboxed.
        int $changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        f0_2.y($objectId, $text, $phase, $color, $composer, $changed);
        return Unit.INSTANCE;
    }
}
