package app.vpn.ui;

import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.vpn.VpnConnectionState;
import v3.y_2;

/**
 * Captures the StepProgress arguments so i can repeat the call with the same state, progress and
 * modifier.
 */
public final class UpdatingComposableAction implements e_2 {
    public final VpnConnectionState state;
    public final float progress;
    public final o_2 modifier;
    public final int changed;

    public UpdatingComposableAction(VpnConnectionState state, float progress, o_2 modifier, int changed) {
        this.state = state;
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of changed is always set first, so 4 becomes 5.
        int i = d_2.X(this.changed | 1);
        ConnectButtonKt.StepProgress(this.state, this.progress, this.modifier, composer, i);
        return y_2.a;
    }
}
