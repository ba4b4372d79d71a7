/*
 * Builds a no-argument callback in one of two modes fixed by the constructor: reporting a protocol
 * choice through a Function1, or bumping a MutableIntState counter when enabled.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableIntState;
import app.vpn.VpnProtocol;
import kotlin.Unit;

/**
 * target holds a Function1 for kind 0 and the int state for kind 1. The constructor used decides which
 * cast below succeeds.
 */
public final class ToggleLambda implements Function0 {
    public final Object target;
    public final boolean enabled;
    public final int kind;
    public ToggleLambda(Function1 callback, boolean enabled) {
        this.kind = 0;
        this.target = callback;
        this.enabled = enabled;
    }
    public ToggleLambda(boolean enabled, MutableIntState counter) {
        this.kind = 1;
        this.enabled = enabled;
        this.target = counter;
    }
    @Override public final Object invoke() {
        switch (kind) {
            case 0: {
                // enabled true reports OPENVPN and false reports WIREGUARD, so the callback always
                // receives one of the two.
                VpnProtocol protocol = enabled ? VpnProtocol.OPENVPN : VpnProtocol.WIREGUARD;
                ((Function1) target).invoke(protocol);
                return Unit.INSTANCE;
            }
            default: {
                // When disabled the counter is left alone; when enabled, a value of 3 becomes 4.
                if (enabled) {
                    MutableIntState counter = (MutableIntState) target;
                    counter.setIntValue(counter.getIntValue() + 1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
