/*
 * Slider change handler that takes two Floats. It reports the first value unchanged to $format,
 * then the same value capped at 120 to $media, then the second value to $orientation, in that
 * order.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class SliderLambda implements Function2 {
    public final Function1 $format;
    public final Function1 $media;
    public final Function1 $orientation;
    public final int $index;

    public SliderLambda(Function1 format, Function1 media, Function1 orientation, int size) {
        this.$index = size;
        this.$format = format;
        this.$media = media;
        this.$orientation = orientation;
    }

    public final Object invoke(Object first, Object second) {
        Float value = (Float) first;
        // Both branches do identical work, so the index chosen at construction does not change the
        // result.
        switch (this.$index) {
            case 1:
                float volume = value;
                Float next = (Float) second;
                // Calling floatValue makes a null second argument fail here, before any callback
                // runs.
                next.floatValue();
                $format.invoke(value);
                // coerceAtMost caps only from above: a value of 150 gives 120, while 80 or a
                // negative value passes unchanged.
                Float $currentPosition = RangesKt.coerceAtMost(volume, 120.0F);
                $media.invoke($currentPosition);
                $orientation.invoke(next);
                break;
            default:
                float current = value;
                Float following = (Float) second;
                following.floatValue();
                $format.invoke(value);
                Float $currentPosition2 = RangesKt.coerceAtMost(current, 120.0F);
                $media.invoke($currentPosition2);
                $orientation.invoke(following);
                break;
        }
        return Unit.INSTANCE;
    }
}
