package q;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * animateFloatAsState under its minified name (q.g_2.a), called with an explicit composer from
 * plain code. The changed word and defaults mask are in animateFloatAsState's own parameter order
 * (targetValue, animationSpec, visibilityThreshold, label, finishedListener); the callers leave
 * visibilityThreshold and finishedListener at their defaults.
 */
public final class g_2 {
    private g_2() {
    }

    public static State<Float> a(float targetValue, AnimationSpec<Float> animationSpec, String label,
                                 Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, animationSpec, 0.01f, label, null, composer, changed,
                defaults);
    }
}
