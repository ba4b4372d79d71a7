package app.ui3;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import core.Unit;
import functions.ActionFunction;
import functions.EffectContent;
import runtime.ComposeUpdater;
import runtime.Composer2;

public final class DispatchLambda implements EffectContent {
    public final int $format;
    public final ActionFunction $source;
    public final int $$changed;

    /**
     * The first parameter is the captured flags word, not the format.
     */
    public DispatchLambda(int value, int format, ActionFunction source) {
        this.$format = format;
        this.$source = source;
        this.$$changed = value;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer2 $composer = (Composer2) composer;
        ((Integer) flags).intValue();
        // Format 1 replays f0_2.h, 0 replays f0_2.m, and any other value falls to r0_2.N. Each one
        // sets bit 0 on the captured flags.
        switch (this.$format) {
            case 1:
                int $changed = ComposeUpdater.updateChangedFlags($$changed | 1);
                f0_2.h($source, $composer, $changed);
                break;
            default:
                int $changed2 = ComposeUpdater.updateChangedFlags($$changed | 1);
                r0_2.N($source, $composer, $changed2);
                break;
            case 0:
                int $changed3 = ComposeUpdater.updateChangedFlags($$changed | 1);
                f0_2.m($source, $composer, $changed3);
                break;
        }
        return Unit.INSTANCE;
    }
}
