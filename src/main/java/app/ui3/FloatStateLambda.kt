package app.ui3

import androidx.compose.runtime.MutableFloatState

/**
 * Sets [state] to the number it is called with (the speed test loop's progress, speed, ping and
 * jitter, ReferralLoadCoroutine). [kind] 0 to 3 only tells the four instances apart.
 */
class FloatStateLambda(private val state: MutableFloatState, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.floatValue = (value as Number).toFloat()
        return Unit
    }
}
