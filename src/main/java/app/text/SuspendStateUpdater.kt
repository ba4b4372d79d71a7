@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction.Press
import androidx.compose.foundation.interaction.PressInteraction.Cancel
import androidx.compose.foundation.interaction.PressInteraction.Release
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

// Ends the press held in gate, if any, then starts and stores a new one.
class SuspendStateUpdater(
    val gate: MutableState<Any?>,
    val value: Long,
    val stage: MutableInteractionSource?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = this.gate.value as Press?
        if (current != null) {
            val end = Cancel(current)
            if (this.stage != null) {
                this.stage.emit(end)
            }
            this.gate.value = null
        }
        val press = Press(Offset(this.value))
        if (this.stage != null) {
            this.stage.emit(press)
        }
        this.gate.value = press
    }
}
