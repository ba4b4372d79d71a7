package app.text

import coroutines.TaskScope
import interaction.InteractionSource
import interaction.Press
import interaction.PressEnd
import runtime.MutableValue

// Ends the press held in gate, if any, then starts and stores a new one.
class SuspendStateUpdater(
    val gate: MutableValue,
    val value: Long,
    val stage: InteractionSource?
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        val current = this.gate.value as Press?
        if (current != null) {
            val end = PressEnd(current)
            if (this.stage != null) {
                this.stage.emit(end)
            }
            this.gate.value = null
        }
        val press = Press(this.value)
        if (this.stage != null) {
            this.stage.emit(press)
        }
        this.gate.value = press
    }
}
