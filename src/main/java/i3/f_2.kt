package i3

import androidx.compose.runtime.MutableState

/**
 * Dismisses a dialog held in a state: sets the state back to null (the devices screen's removal
 * dialog passes kind 1).
 */
class f_2(private val state: MutableState<*>, @Suppress("unused") private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = null
    }
}
