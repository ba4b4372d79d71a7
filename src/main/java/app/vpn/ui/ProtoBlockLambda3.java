/*
 * Replays f0_2.g with the captured key when invoked with a Composer, ignoring the runtime's int
 * and passing the captured flags with bit 0 set (e.g. 2 becomes 3) through updateChangedFlags.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import kotlin.Unit;

public final class ProtoBlockLambda3 implements Function2<Object, Object, Object> {
    public final int key;
    public final int changedFlags;
    public ProtoBlockLambda3(int key, int changedFlags) {
        this.key = key;
        this.changedFlags = changedFlags;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        f0_2.g(key, composer, changed);
        return Unit.INSTANCE;
    }
}
