/*
 * Restart lambda that runs one of three composables again with a captured Function0. $format picks
 * f0_2.h for 1, f0_2.m for 0 and r0_2.N for any other value.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchLambda implements Function2 {
    public final int $format;
    public final Function0 $source;
    public final int $$changed;

    /**
     * The first argument becomes the changed flags and the second becomes the selector, so callers
     * must keep this order.
     */
    public DispatchLambda(int value, int format, Function0 source) {
        this.$format = format;
        this.$source = source;
        this.$$changed = value;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        ((Integer) flags).intValue();
        // Every branch sets bit 0 of the saved flags and normalizes them before forwarding. The
        // default sits before case 0, yet index 0 still matches case 0.
        switch (this.$format) {
            case 1:
                int $changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                f0_2.h($source, $composer, $changed);
                break;
            default:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                r0_2.N($source, $composer, $changed2);
                break;
            case 0:
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                f0_2.m($source, $composer, $changed3);
                break;
        }
        return Unit.INSTANCE;
    }
}
