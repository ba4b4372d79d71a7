/*
 * Shows the pending success message in a snackbar and waits for it to be dismissed. It then clears
 * successMessage in the view model's bootstrapState.
 */
package app.ui3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.devices.DevicesUiState
import app.devices.ReferralViewModel
import kotlinx.coroutines.CoroutineScope

// --- AccountSyncCoroutine: shows accountState.successMessage in a snackbar, then clears it from the state ---
class AccountSyncCoroutine(
    val snackbarHostState: SnackbarHostState,
    val stateHolder: ReferralViewModel,
    val accountState: MutableState<DevicesUiState>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When there is no message, it returns early: no snackbar is shown and the state is not
        // written.
        val successMsg = accountState.value.successMessage ?: return

        snackbarHostState.showSnackbar(successMsg)

        val _state = stateHolder.bootstrapState
        while (true) {
            val state = _state.value
            val newState = state.copy(successMessage = null)
            // compareAndSet fails if another writer changed the value after it was read. The loop
            // then rereads and retries, so that other update is kept.
            if (_state.compareAndSet(state, newState)) {
                return
            }
        }
    }
}
