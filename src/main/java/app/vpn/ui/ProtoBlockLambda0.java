/*
 * Replays an f0_2.C call with the captured flags, modifier and key when invoked with a Composer,
 * ignoring the runtime's int and forcing the call by setting bit 0 of the captured change flags.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import kotlin.Unit;

public final class ProtoBlockLambda0 implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final int key;
    public final int flags;
    public final int changedFlags;
    /**
     * The constructor takes flags first and changedFlags last, an order that matches neither the
     * field list nor the callee's argument list.
     */
    public ProtoBlockLambda0(int flags, Modifier modifier, int key, int changedFlags) {
        this.flags = flags;
        this.modifier = modifier;
        this.key = key;
        this.changedFlags = changedFlags;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        f0_2.C(flags, modifier, key, composer, changed);
        return Unit.INSTANCE;
    }
}
