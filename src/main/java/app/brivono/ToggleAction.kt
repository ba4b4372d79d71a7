package app.brivono

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * A tap that flips the boolean [state] (app.ui3.RefreshIconLambda's smart-connect toggle, kind 2:
 * the "More apps" groups shown or hidden). [kind] is the caller's variant of this class; the
 * toggle is the only one the build calls.
 */
class ToggleAction(private val state: State<*>, @Suppress("unused") private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val toggled = state as MutableState<Boolean>
        toggled.value = !toggled.value
    }
}
