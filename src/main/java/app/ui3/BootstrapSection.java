package app.ui3;

import com.google.crypto.tink.shaded.protobuf.s0_2;
import com.fenremex.vpn.data.BootstrapResponse;
import core.EmptyResult;
import functions.EffectContent;
import runtime.ComposeUpdater;
import runtime.Composer2;

/**
 * Content body bound to one bootstrap response and an enabled flag, both passed on to s0_2.l.
 */
public final class BootstrapSection implements EffectContent {
    public final BootstrapResponse bootstrap;
    public final boolean enabled;
    public final int changed;

    public BootstrapSection(BootstrapResponse bootstrap, boolean enabled, int changed) {
        this.bootstrap = bootstrap;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Changed flags of this section with bit 0 set
        int changedInstance = ComposeUpdater.keyOf(this.changed | 1);
        // The changed flags passed in are read but not used. Only the value captured at
        // construction goes down, with bit 0 forced on, so 4 becomes 5 and 5 stays 5.
        s0_2.l(this.bootstrap, this.enabled, (Composer2) composerArg, changedInstance);
        return EmptyResult.INSTANCE;
    }
}
