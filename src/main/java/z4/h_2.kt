package z4

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import app.widgets.composableContent

/**
 * Crossfade's content for one state under its minified name: the state's content in a box whose
 * alpha animates to 1 while the transition targets that state and to 0 otherwise.
 */
@Suppress("UNCHECKED_CAST")
fun h_2(
    transition: Transition<Any?>,
    animationSpec: FiniteAnimationSpec<Float>,
    item: Any?,
    content: ComposableLambda,
): @Composable () -> Unit = {
    val alpha by transition.animateFloat(transitionSpec = { animationSpec }) { if (it == item) 1f else 0f }
    Box(Modifier.graphicsLayer { this.alpha = alpha }) {
        composableContent<@Composable (Any?) -> Unit>(content)(item)
    }
}
