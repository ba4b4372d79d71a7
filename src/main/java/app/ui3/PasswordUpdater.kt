package app.ui3

import androidx.compose.runtime.MutableState

/**
 * The password field's value change (kind 1): stores the typed text in the state.
 */
class PasswordUpdater(
    private val password: MutableState<String>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        password.value = text
    }
}
