package q;

import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Infinite-transition composables under their minified name (q.d_2), called with an explicit
 * composer from plain code. Forwards to the compiled InfiniteTransitionKt.
 */
public final class d_2 {
    private d_2() {
    }

    /** rememberInfiniteTransition(label). */
    public static InfiniteTransition k(String label, Composer composer, int changed) {
        return InfiniteTransitionKt.rememberInfiniteTransition(label, composer, changed, 0);
    }

    /** transition.animateFloat(initialValue, targetValue, animationSpec, label). */
    public static State<Float> d(InfiniteTransition transition, float initialValue, float targetValue,
                                 InfiniteRepeatableSpec<Float> animationSpec, String label, Composer composer,
                                 int changed, int defaults) {
        return InfiniteTransitionKt.animateFloat(transition, initialValue, targetValue, animationSpec, label, composer,
                changed, defaults);
    }
}
