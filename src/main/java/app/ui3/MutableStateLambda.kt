package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Sets [state], a MutableState, to the value it is called with (the speed test loop's phase,
 * ReferralLoadCoroutine). [kind] only tells the minified build's instances apart.
 */
class MutableStateLambda(private val state: State<*>, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        (state as MutableState<Any?>).value = value
        return Unit
    }
}
