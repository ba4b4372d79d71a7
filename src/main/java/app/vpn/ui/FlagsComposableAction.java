package app.vpn.ui;

import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.news.ui.VpnUiHelpers;
import v3.y_2;

/**
 * Replays ConnectionStatus with the three captured booleans, in the order the constructor received
 * them.
 */
public final class FlagsComposableAction implements e_2 {
    public final boolean isOnline;
    public final boolean isConnecting;
    public final boolean isIdle;
    public final o_2 modifier;
    public final int flags;

    public FlagsComposableAction(boolean isOnline, boolean isConnecting, boolean isIdle, o_2 modifier, int flags) {
        this.isOnline = isOnline;
        this.isConnecting = isConnecting;
        this.isIdle = isIdle;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // flags has bit 0 forced on before d_2.X, so 0 is passed as 1.
        int combinedFlags = d_2.X(this.flags | 1);
        boolean isIdle = this.isIdle;
        o_2 modifier = this.modifier;
        VpnUiHelpers.ConnectionStatus(this.isOnline, this.isConnecting, isIdle, modifier, composer, combinedFlags);
        return y_2.a;
    }
}
