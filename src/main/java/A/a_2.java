package A;

import kotlin.jvm.functions.Function1;

import ui.scroll.ScrollState;

/**
 * The scroll consumer ScrollState hands to its ScrollableState (kind 28, the only kind built): the
 * delta plus the carried fraction (ScrollState.maxBound) moves value within 0..maxBound$delegate;
 * the whole pixels are applied and the rest is carried. It returns the consumed amount when the
 * range clamped the move, otherwise the delta itself.
 */
public final class a_2 implements Function1<Float, Float> {
    public final int kind;
    public final Object owner;

    public a_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Float invoke(Float arg) {
        ScrollState state = (ScrollState) this.owner;
        float delta = arg.floatValue();
        int value = state.value$delegate.getIntValue();
        float absolute = value + delta + state.maxBound;
        float newValue = Math.max(0.0f, Math.min(absolute, (float) state.maxBound$delegate.getIntValue()));
        boolean changed = absolute != newValue;
        float consumed = newValue - value;
        int consumedInt = Math.round(consumed);
        state.value$delegate.setIntValue(value + consumedInt);
        state.maxBound = consumed - consumedInt;
        return Float.valueOf(changed ? consumed : delta);
    }
}
