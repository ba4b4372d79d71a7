package app.vpn.ui;

import I3.a_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import v3.y_2;

/**
 * Holds the arguments for one of two calls. The constructor used fixes kind, and kind picks which
 * call i makes.
 */
public final class ComposableInvoker implements e_2 {
    public final int kind;
    public final float scale;
    public final float offset;
    public final boolean enabled;
    public final Object value;
    public final Object selected;
    public final int changed;

    /**
     * Sets kind 0, so value must be the String and selected the a_2 that case 0 casts them back
     * to.
     */
    public ComposableInvoker(float scale, float offset, boolean enabled, String value, a_2 selected, int changed) {
        this.kind = 0;
        this.scale = scale;
        this.offset = offset;
        this.enabled = enabled;
        this.value = value;
        this.selected = selected;
        this.changed = changed;
    }

    /**
     * Sets kind 1. value and selected then hold the VisualConfig and o_2 the default branch casts
     * them to.
     */
    public ComposableInvoker(float scale, VisualConfig value, boolean enabled, o_2 selected, float offset, int changed) {
        this.kind = 1;
        this.scale = scale;
        this.value = value;
        this.enabled = enabled;
        this.selected = selected;
        this.offset = offset;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // changedArg must be a non-null Integer, or the unboxing below throws.
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is always forced on before d_2.X, so a changed of 6 is passed as 7.
                int i = d_2.X(this.changed | 1);
                ConnectButtonKt.DisconnectReturnAnimation(this.scale, this.offset, this.enabled, (String) this.value, (a_2) this.selected, composer, i);
                return y_2.a;
            }
            default: {
                p_2 composer = (p_2) composerArg;
                ((Integer) changedArg).getClass();
                int i = d_2.X(this.changed | 1);
                o_2 modifier = (o_2) this.selected;
                float offset = this.offset;
                s0_2.t(this.scale, (VisualConfig) this.value, this.enabled, modifier, offset, composer, i);
                return y_2.a;
            }
        }
    }
}
