/*
 * Replays r0_2.d with the captured modifier and boolean when invoked with a Composer, ignoring the
 * runtime's int. The first flag word is forced with bit 0 (e.g. 0 becomes 1) and rewritten by
 * updateChangedFlags; the second is passed unchanged.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;

public final class ProtoBlockLambda7 implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Arguments reach the callee in constructor order, with the two flag words last.
     */
    public ProtoBlockLambda7(Modifier modifier, boolean enabled, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        r0_2.d(modifier, enabled, composer, changed, changedFlags2);
        return Unit.INSTANCE;
    }
}
