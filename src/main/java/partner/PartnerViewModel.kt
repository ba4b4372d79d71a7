package partner

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.network.partnerOverview
import com.fenremex.vpn.ChinaVpnApplication
import com.fenremex.vpn.data.PartnerOverviewResponse
import com.google.crypto.tink.shaded.protobuf.f0_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** State of the partner screen: the last loaded overview, a loading flag and an error text. */
data class PartnerErrorState(
    val isLoading: Boolean = false,
    val overview: PartnerOverviewResponse? = null,
    val errorMessage: String? = null,
)

class PartnerViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = (application as ChinaVpnApplication).container.getRepository()

    private val _uiState = MutableStateFlow(PartnerErrorState())
    val uiState: StateFlow<PartnerErrorState> = _uiState.asStateFlow()

    init {
        loadPartnerOverview()
    }

    fun loadPartnerOverview() {
        // The refresh button is disabled while loading; a second call is ignored as well.
        if (_uiState.value.isLoading) return
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, errorMessage = null) }
            try {
                val overview = repository.retryWithRefresh { repository.partnerOverview() }
                _uiState.update { PartnerErrorState(isLoading = false, overview = overview, errorMessage = null) }
            } catch (e: Throwable) {
                // A failure keeps the last overview and only adds the error text.
                _uiState.update { it.copy(isLoading = false, errorMessage = f0_2.p0(getApplication(), e)) }
            }
        }
    }
}
