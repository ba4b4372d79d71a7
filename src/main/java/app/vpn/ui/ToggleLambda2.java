package app.vpn.ui;

import I3.a_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import v3.y_2;

public final class ToggleLambda2 implements e_2 {
    public final ConnectionState state;
    public final float width;
    public final float height;
    public final boolean enabled;
    public final boolean checked;
    public final String label;
    public final a_2 onClick;
    public final int changedFlags;
    public ToggleLambda2(ConnectionState state, float width, float height, boolean enabled, boolean checked, String label, a_2 onClick, int changedFlags) {
        this.state = state;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.checked = checked;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }
    /**
     * Replays IdleAnimation with the seven captured values in constructor order. The call
     * contributes only the composer; its changed value is discarded.
     */
    @Override public final Object i(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        int changed = d_2.X(changedFlags | 1);
        ConnectButtonKt.IdleAnimation(state, width, height, enabled, checked, label, onClick, composer, changed);
        return y_2.a;
    }
}
