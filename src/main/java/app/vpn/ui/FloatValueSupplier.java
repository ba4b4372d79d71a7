package app.vpn.ui;

import I3.a_2;
import N.R0_2;

/**
 * Every kind reads state the same way. The stored value must be a Number, so an Integer 3 comes
 * back as 3.0f.
 */
public final class FloatValueSupplier implements a_2 {
    public final int kind;
    public final R0_2 state;

    public FloatValueSupplier(R0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            case 1:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
            default:
                return Float.valueOf(((Number) this.state.getValue()).floatValue());
        }
    }
}
