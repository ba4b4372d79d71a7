/*
 * Loads pricing from the application's repository and publishes each stage as a PricingUiState on
 * a read-only StateFlow. Each refresh call launches a coroutine in viewModelScope that marks
 * loading, then either replaces the state with new data or records an error.
 */
package app.checkout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.crypto.tink.shaded.protobuf.f0_2
import app.network.pricing
import com.fenremex.vpn.ChinaVpnApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PricingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast throws ClassCastException unless the Application is a ChinaVpnApplication.
     */
    private val repository = (application as ChinaVpnApplication).container.getRepository()

    private val _uiState = MutableStateFlow(PricingUiState(loading = false, data = null, error = null))
    val uiState: StateFlow<PricingUiState> = _uiState.asStateFlow()

    fun refresh(force: Boolean) {
        // Skip while a load is running unless forced
        if (_uiState.value.loading && !force) return
        viewModelScope.launch {
            // Clearing the error here hides an earlier failure while the retry is loading.
            _uiState.update { it.copy(loading = true, error = null) }
            try {
                val data = repository.retryWithRefresh { repository.pricing() }
                // A fresh state is built on success, so any stale error is dropped along with the
                // old data.
                _uiState.update { PricingUiState(loading = false, data = data, error = null) }
            } catch (e: Throwable) {
                // Failure copies the state, so earlier data stays available next to the new error
                // text.
                _uiState.update { it.copy(loading = false, error = f0_2.p0(getApplication(), e)) }
            }
        }
    }
}
