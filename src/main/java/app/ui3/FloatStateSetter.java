/*
 * Callback that writes each Float it receives into a captured snapshot float state and returns
 * Unit.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import kotlin.Unit;

public final class FloatStateSetter implements Function1 {
    public final ParcelableSnapshotMutableFloatState $onContentSelected;
    public final int $index;

    public FloatStateSetter(ParcelableSnapshotMutableFloatState state, int index) {
        this.$index = index;
        this.$onContentSelected = state;
    }

    public final Object invoke(Object value) {
        float floatValue;
        // All four branches do the same cast and write, so the index has no effect on the outcome.
        switch (this.$index) {
            case 0:
                // A null value throws NullPointerException on unboxing and a non-Float throws
                // ClassCastException, in both cases before the state changes.
                floatValue = (Float) value;
                $onContentSelected.setFloatValue(floatValue);
                break;
            case 1:
                floatValue = (Float) value;
                $onContentSelected.setFloatValue(floatValue);
                break;
            case 2:
                floatValue = (Float) value;
                $onContentSelected.setFloatValue(floatValue);
                break;
            default:
                floatValue = (Float) value;
                $onContentSelected.setFloatValue(floatValue);
                break;
        }

        return Unit.INSTANCE;
    }
}
