/*
 * Reads a Compose State on each call and returns its current value as a boxed Float.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class FloatValueSupplier implements Function0<Object> {
    public final int kind;
    public final State state;

    public FloatValueSupplier(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Every branch converts the same way, so the result does not depend on kind. The State value
     * must be a Number, or the cast throws ClassCastException. An Integer 3 comes back as 3.0f.
     */
    @Override
    public final Object invoke() {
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
