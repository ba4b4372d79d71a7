package ui.scroll

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.node.invalidateDraw
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine ScrollIndicationNode starts on attach (Compose's DefaultDebugIndication instance):
 * it counts the presses, hovers and focuses of the interaction source and redraws when one of the
 * three flags changes. The second argument is the unused continuation slot of the compiled lambda.
 */
class C_2(
    val node: ScrollIndicationNode,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var pressCount = 0
        var hoverCount = 0
        var focusCount = 0
        node.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> pressCount++
                is PressInteraction.Release -> pressCount--
                is PressInteraction.Cancel -> pressCount--
                is HoverInteraction.Enter -> hoverCount++
                is HoverInteraction.Exit -> hoverCount--
                is FocusInteraction.Focus -> focusCount++
                is FocusInteraction.Unfocus -> focusCount--
            }
            val pressed = pressCount > 0
            val hovered = hoverCount > 0
            val focused = focusCount > 0
            var invalidateNeeded = false
            if (node.isPressed != pressed) {
                node.isPressed = pressed
                invalidateNeeded = true
            }
            if (node.isHovered != hovered) {
                node.isHovered = hovered
                invalidateNeeded = true
            }
            if (node.isFocused != focused) {
                node.isFocused = focused
                invalidateNeeded = true
            }
            if (invalidateNeeded) node.invalidateDraw()
        }
    }
}
