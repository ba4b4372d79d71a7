/*
 * Runs as a suspending block that reports a press at a given position to an optional interaction
 * source, while keeping the active press in shared state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

// Ends the press held in pressedInteraction, if any, then starts and stores a new one.
class SuspendStateUpdater(
    val pressedInteraction: MutableState<Any?>,
    val pressPosition: Long,
    val interactionSource: MutableInteractionSource?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = this.pressedInteraction.value as Press?
        if (current != null) {
            val end = Cancel(current)
            if (this.interactionSource != null) {
                this.interactionSource.emit(end)
            }
            this.pressedInteraction.value = null
        }
        // pressPosition is a packed Offset. With no interaction source, only the state changes.
        val press = Press(Offset(this.pressPosition))
        if (this.interactionSource != null) {
            this.interactionSource.emit(press)
        }
        this.pressedInteraction.value = press
    }
}
