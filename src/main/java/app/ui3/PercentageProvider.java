/*
 * Returns the stored integer divided by 100 as a boxed Float, for example 45 gives 0.45 and 150
 * gives 1.5, with no clamping to any range.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class PercentageProvider implements Function0 {
    public final int value;

    public PercentageProvider(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {

        return Float.valueOf((float) this.value / 100);
    }
}
