package app.ui3

import androidx.compose.runtime.MutableState
import app.devices.ReferralViewModel
import kotlinx.coroutines.flow.update

class InputChangeHandler(
    val viewModel: ReferralViewModel,
    val propertyKey: MutableState<String>,
    val kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Kinds 0 and 1 clear the shown message and error on every edit. Other kinds leave that to
        // clearError.
        when (kind) {
            0, 1 -> {
                propertyKey.value = text
                viewModel.deviceState.update { it.copy(success = null, error = null) }
            }
            else -> {
                propertyKey.value = text
                viewModel.clearError()
            }
        }
    }
}
