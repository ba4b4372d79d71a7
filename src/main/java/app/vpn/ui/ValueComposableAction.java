/*
 * Holds a modifier, a ComposableLambda and two masks, and replays r0_2.t with them on invoke with
 * a Composer and an Integer. The Integer is only type-checked.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;

public final class ValueComposableAction implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final ComposableLambda content;
    /**
     * Passed to r0_2.t unchanged, after the adjusted flags.
     */
    public final int extra;

    /**
     * Gets bit 0 set and goes through updateChangedFlags before use.
     */
    public final int flags;

    /**
     * Takes flags before extra, though the fields are declared the other way round.
     */
    public ValueComposableAction(Modifier modifier, ComposableLambda content, int flags, int extra) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, flags 4 becomes updateChangedFlags(5).
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableLambda lambda = this.content;
        int extraFlags = this.extra;
        r0_2.t(this.modifier, lambda, composer, i, extraFlags);
        return Unit.INSTANCE;
    }
}
