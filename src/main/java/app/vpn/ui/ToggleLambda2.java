/*
 * Captures a ConnectionState, two floats, two booleans, a label and a click callback for
 * ConnectButtonCalls.IdleAnimation, and replays that call when invoked with a Composer. The
 * runtime's int is discarded in favour of the captured flags.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ToggleLambda2 implements Function2<Object, Object, Object> {
    public final ConnectionState state;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final boolean checked;
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Values reach IdleAnimation in constructor order, and changedFlags stays out of the argument
     * list until it is rewritten.
     */
    public ToggleLambda2(ConnectionState state, float width, float height, boolean enabled, boolean checked, String label, Function0 onClick, int changedFlags) {
        this.state = state;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.checked = checked;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing 1 sets bit 0, so the callee treats the call as forced instead of skipping; e.g.
        // 0x10 becomes 0x11 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ConnectButtonCalls.IdleAnimation(state, width, height, enabled, checked, label, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
