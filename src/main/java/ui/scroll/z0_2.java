package ui.scroll;

import kotlin.jvm.functions.Function0;

/**
 * ScrollState's derived flags: kind 1 is canScrollForward (value below the maximum), kind 0 is
 * canScrollBackward (value above 0).
 */
public final class z0_2 implements Function0<Boolean> {
    public final ScrollState state;
    public final int kind;

    public z0_2(ScrollState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        int value = this.state.value$delegate.getIntValue();
        if (this.kind == 1) {
            return Boolean.valueOf(value < this.state.maxBound$delegate.getIntValue());
        }
        return Boolean.valueOf(value > 0);
    }
}
