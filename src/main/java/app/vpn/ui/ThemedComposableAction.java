package app.vpn.ui;

import A.r0_2;
import A.s0_2;
import I3.c_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.news.ui.VpnUiHelpers;
import m0.f_2;
import v3.y_2;

/**
 * Captures every VpnTextField argument, and i passes them back in the order the constructor
 * received them.
 */
public final class ThemedComposableAction implements e_2 {
    public final String label;
    public final c_2 callback;
    public final String hint;
    public final f_2 icon;
    public final o_2 modifier;
    public final s0_2 keyboard;
    public final r0_2 colors;
    public final boolean enabled;
    public final int flags;
    public final int extra;

    public ThemedComposableAction(String label, c_2 callback, String hint, f_2 icon, o_2 modifier, s0_2 keyboard, r0_2 colors, boolean enabled, int flags, int extra) {
        this.label = label;
        this.callback = callback;
        this.hint = hint;
        this.icon = icon;
        this.modifier = modifier;
        this.keyboard = keyboard;
        this.colors = colors;
        this.enabled = enabled;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // flags is ORed with 1 before d_2.X, turning 10 into 11; extra is forwarded as given.
        int i = d_2.X(this.flags | 1);
        f_2 icon = this.icon;
        boolean isEnabled = this.enabled;
        int extra = this.extra;
        VpnUiHelpers.VpnTextField(this.label, this.callback, this.hint, icon, this.modifier, this.keyboard, this.colors, isEnabled, composer, i, extra);
        return y_2.a;
    }
}
