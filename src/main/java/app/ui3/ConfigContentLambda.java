/*
 * Stores three ints, a boolean and a flag word, and on invoke forwards them with the given
 * composer to f0_2.u, returning Unit.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigContentLambda implements Function2 {
    public final int networkCount;
    public final int networkTotal;
    public final int networkIndex;
    public final boolean isEnabled;
    public final int changedFlags;

    /**
     * The constructor takes isEnabled first, but invoke passes it after the three ints. The three
     * int parameters are adjacent, so swapping two of them at a call site still compiles.
     */
    public ConfigContentLambda(boolean isEnabled, int networkCount, int networkTotal, int networkIndex, int changedFlags) {
        this.networkCount = networkCount;
        this.networkTotal = networkTotal;
        this.networkIndex = networkIndex;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;

        // Example: a stored changedFlags of 0 goes into updateChangedFlags as 1. The Integer
        // argument is cast, but its value is never used.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        f0_2.u(this.networkCount, this.networkTotal, this.networkIndex, this.isEnabled, composer, changed);
        return unit;
    }
}
