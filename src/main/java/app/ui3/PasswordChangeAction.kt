/*
 * Validates the three password values when invoked and then either writes an error into the view
 * model's sendState or launches ChangePasswordCoroutine in viewModelScope. The checks run in
 * order: any blank field, then new and confirm differing, then a new password under 8 characters.
 * The first failure stops the rest. Only the error field is replaced, and copy keeps every other
 * field of the state.
 */
package app.ui3

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.devices.ChangePasswordCoroutine
import app.devices.ReferralViewModel
import app.devices.SimpleUiState
import app.di.StringResources
import kotlinx.coroutines.launch

class PasswordChangeAction(
    val viewModel: ReferralViewModel,
    val currentPassword: MutableState<String>,
    val newPassword: MutableState<String>,
    val confirmPassword: MutableState<String>,
) : () -> Unit {

    override fun invoke() {
        // The values are read once, so the coroutine gets the text as it was when the action ran,
        // even if the fields change later.
        val currentValue = currentPassword.value
        val newValue = newPassword.value
        val confirmValue = confirmPassword.value

        val vm = viewModel
        val context = vm.getApplication<Application>()
        val state = vm.sendState
        // isBlank treats whitespace-only text as empty, so a field holding only spaces fails here
        // before the other checks.
        if (currentValue.isBlank() || newValue.isBlank() || confirmValue.isBlank()) {
            // compareAndSet fails if the state changed between the read and the write; the loop
            // then rereads, so a concurrent update is not overwritten.
            do {
                val value = state.value
            } while (!state.compareAndSet(
                    value, value.copy(error = context.getString(StringResources.password_change_empty))
                )
            )
            return
        }
        if (newValue != confirmValue) {
            do {
                val value = state.value
            } while (!state.compareAndSet(
                    value, value.copy(error = context.getString(StringResources.password_change_mismatch))
                )
            )
            return
        }
        // Example: "abcdefg" (7 chars) typed in both fields fails here, while "abcdefgh" (8)
        // passes. Length counts UTF-16 chars.
        if (newValue.length < 8) {
            do {
                val value = state.value
            } while (!state.compareAndSet(
                    value, value.copy(error = context.getString(StringResources.password_change_too_short))
                )
            )
            return
        }
        vm.viewModelScope.launch {
            ChangePasswordCoroutine(vm, currentValue, newValue, context).run()
        }
    }
}
