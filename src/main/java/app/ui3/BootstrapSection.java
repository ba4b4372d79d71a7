package app.ui3;

import com.google.crypto.tink.shaded.protobuf.s0_2;
import com.fenremex.vpn.data.BootstrapResponse;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content body bound to one bootstrap response and an enabled flag, both passed on to
 * s0_2.AccountCard.
 */
public final class BootstrapSection implements Function2 {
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
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The changed flags passed in are read but not used. Only the value captured at
        // construction goes down, with bit 0 forced on, so 4 becomes 5 and 5 stays 5.
        s0_2.AccountCard(this.bootstrap, this.enabled, (Composer) composerArg, changedInstance);
        return Unit.INSTANCE;
    }
}
