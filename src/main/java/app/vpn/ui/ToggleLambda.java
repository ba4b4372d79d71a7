package app.vpn.ui;

import I3.a_2;
import I3.c_2;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import app.vpn.VpnProtocol;
import v3.y_2;

/**
 * target holds a c_2 for kind 0 and the int state for kind 1. The constructor used decides which
 * cast below succeeds.
 */
public final class ToggleLambda implements a_2 {
    public final Object target;
    public final boolean enabled;
    public final int kind;
    public ToggleLambda(c_2 callback, boolean enabled) {
        this.kind = 0;
        this.target = callback;
        this.enabled = enabled;
    }
    public ToggleLambda(boolean enabled, ParcelableSnapshotMutableIntState counter) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = counter;
    }
    @Override public final Object a() {
        switch (kind) {
            case 0: {
                // true selects OPENVPN and false selects WIREGUARD.
                VpnProtocol protocol = enabled ? VpnProtocol.OPENVPN : VpnProtocol.WIREGUARD;
                ((c_2) target).invoke(protocol);
                return y_2.a;
            }
            default: {
                // When enabled is false the counter is left as it is.
                if (enabled) {
                    ParcelableSnapshotMutableIntState counter = (ParcelableSnapshotMutableIntState) target;
                    counter.h(counter.f() + 1);
                }
                return y_2.a;
            }
        }
    }
}
