package q;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.Composer;

/**
 * updateTransition under its minified name (q.y0_2.c), called with an explicit composer from plain
 * code. Forwards to the compiled TransitionKt.updateTransition.
 */
public final class y0_2 {
    private y0_2() {
    }

    public static <T> Transition<T> c(T targetState, String label, Composer composer, int changed) {
        return TransitionKt.updateTransition(targetState, label, composer, changed, 0);
    }
}
