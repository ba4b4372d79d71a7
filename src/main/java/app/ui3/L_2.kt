package app.ui3

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.devices.DevicesUiState
import app.devices.ReferralViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The devices screen's message effect, keyed on the success message: shows the message in the
 * snackbar when there is one. The continuation argument is the completion slot, always null.
 */
class L_2(
    private val snackbarHostState: SnackbarHostState,
    @Suppress("unused") private val viewModel: ReferralViewModel,
    private val uiState: State<DevicesUiState>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val message = uiState.value.successMessage ?: return
        snackbarHostState.showSnackbar(message)
    }
}
