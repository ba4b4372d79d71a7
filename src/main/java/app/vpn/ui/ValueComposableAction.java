package app.vpn.ui;

import I3.e_2;
import N.d_2;
import N.p_2;
import V.a_2;
import Z.o_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import v3.y_2;

/**
 * Replays r0_2.t with the captured modifier and content.
 */
public final class ValueComposableAction implements e_2 {
    public final o_2 modifier;
    public final a_2 content;
    public final int extra;

    public final int flags;

    public ValueComposableAction(o_2 modifier, a_2 content, int flags, int extra) {
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only flags passes through d_2.X with bit 0 set; extra is forwarded raw.
        int i = d_2.X(this.flags | 1);
        a_2 lambda = this.content;
        int extraFlags = this.extra;
        r0_2.t(this.modifier, lambda, composer, i, extraFlags);
        return y_2.a;
    }
}
