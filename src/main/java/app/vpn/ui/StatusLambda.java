package app.vpn.ui;

import I3.a_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.vpn.VpnConnectionState;
import v3.y_2;

/**
 * Replays ConnectButton with the eight captured values in constructor order. The incoming changed
 * value is cast but unused.
 */
public final class StatusLambda implements e_2 {
    public final ConnectionState state;
    public final boolean enabled;
    public final a_2 onClick;
    public final o_2 modifier;
    public final String label;
    public final VpnConnectionState info;
    public final float alpha;
    public final boolean visible;
    public final int changedFlags;
    public StatusLambda(ConnectionState state, boolean enabled, a_2 onClick, o_2 modifier, String label, VpnConnectionState info, float alpha, boolean visible, int changedFlags) {
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.info = info;
        this.alpha = alpha;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 is always set: a saved 6 is passed as 7.
        int changed = d_2.X(changedFlags | 1);
        ConnectButtonKt.ConnectButton(state, enabled, onClick, modifier, label, info, alpha, visible, composer, changed);
        return y_2.a;
    }
}
