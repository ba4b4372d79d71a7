package app.vpn.ui;

import I3.a_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import v3.y_2;

/**
 * Captures the label, action, modifier and two booleans for replaying s0_2.k.
 */
public final class StyledComposableAction implements e_2 {
    public final String label;
    public final a_2 action;
    public final o_2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final int flags;
    public final int extra;

    public StyledComposableAction(String label, a_2 action, o_2 modifier, boolean enabled, boolean selected, int flags, int extra) {
        this.label = label;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // flags becomes flags | 1 before d_2.X, so 8 is passed as 9. extra is forwarded without
        // change.
        int i = d_2.X(this.flags | 1);
        boolean selected = this.selected;
        int extra = this.extra;
        s0_2.k(this.label, this.action, this.modifier, this.enabled, selected, composer, i, extra);
        return y_2.a;
    }
}
