package app.vpn.ui;

import I3.a_2;
import I3.c_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.news.ui.AppUiHelpers;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import v3.y_2;

/**
 * Three calls share text, enabled and two untyped fields. kind selects which call i makes and how
 * payload and secondary are cast.
 */
public final class TextComposableAction implements e_2 {
    public final int kind;
    public final String text;
    public final int flags;
    public final boolean enabled;
    public final Object payload;
    public final Object secondary;
    public final int extra;

    /**
     * Accepts any kind. Kind 1 then needs an a_2 payload and an o_2 secondary, which the
     * six-argument constructor enforces by type.
     */
    public TextComposableAction(String text, Object payload, Object secondary, boolean enabled, int flags, int extra, int kind) {
        this.kind = kind;
        this.text = text;
        this.payload = payload;
        this.secondary = secondary;
        this.enabled = enabled;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.flags | 1);
                boolean enabled = this.enabled;
                int extra = this.extra;
                s0_2.j(i, extra, (a_2) this.payload, composer, (o_2) this.secondary, this.text, enabled);
                return y_2.a;
            }
            case 1: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 1 swaps the roles: extra gets bit 0 and d_2.X, while flags is passed raw.
                int i = d_2.X(this.extra | 1);
                a_2 action = (a_2) this.payload;
                o_2 modifier = (o_2) this.secondary;
                String str = this.text;
                AppUiHelpers.NewsTabItem(this.flags, i, action, composer, modifier, str, this.enabled);
                return y_2.a;
            }
            default: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                // The default branch expects a String payload and a c_2 secondary.
                int i = d_2.X(this.flags | 1);
                String str = (String) this.payload;
                boolean enabled = this.enabled;
                int extra = this.extra;
                r0_2.j(this.text, str, (c_2) this.secondary, enabled, composer, i, extra);
                return y_2.a;
            }
        }
    }

    /**
     * Always kind 1.
     */
    public TextComposableAction(String text, int flags, boolean enabled, a_2 payload, o_2 secondary, int extra) {
        this.kind = 1;
        this.text = text;
        this.flags = flags;
        this.enabled = enabled;
        this.payload = payload;
        this.secondary = secondary;
        this.extra = extra;
    }
}
