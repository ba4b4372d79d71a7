package app.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui3.RunState

/**
 * The speed test loop's failure (ReferralLoadCoroutine): sets [state], the run's MutableState, to
 * RunState.ERROR. [kind] only tells the minified build's instances apart.
 */
class OptionClickHandler(private val state: State<*>, @Suppress("unused") private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = RunState.ERROR
    }
}
