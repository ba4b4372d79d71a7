package app.handlers

import androidx.compose.runtime.MutableState

/**
 * The login button's click (kind 3): submits the password held in the state at click time.
 */
class SubmitAction(
    private val onSubmit: (String) -> Unit,
    val kind: Int,
    private val password: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onSubmit(password.value)
    }
}
