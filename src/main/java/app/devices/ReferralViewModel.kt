/*
 * Android view model that holds several independent state flows, for sending, devices, loading,
 * bootstrap and referral data, plus a one-shot event stream. It takes a repository and a VPN
 * controller from the application's container. refresh and loadReferral launch helper coroutine
 * classes in viewModelScope and hand them this view model, so those helpers write the flows
 * directly. Each launch is skipped while its matching loading flag is set. applyBootstrap seeds
 * referral data only while nothing has been loaded.
 */
package app.devices

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.fenremex.vpn.ChinaVpnApplication
import com.fenremex.vpn.data.BootstrapReferral
import com.fenremex.vpn.data.ReferralMonthly
import com.fenremex.vpn.data.ReferralResponse
import com.fenremex.vpn.data.VpnDeviceDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReferralViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The cast requires the running Application to be ChinaVpnApplication; any other type throws
     * ClassCastException at construction.
     */
    private val container = (application as ChinaVpnApplication).container
    val apiClient = container.getRepository()
    val deviceStore = container.getVpnController()

    val sendState = MutableStateFlow(SimpleUiState())
    val sendStateFlow = sendState.asStateFlow()
    val deviceState = MutableStateFlow(SimpleUiState())
    val deviceStateFlow = deviceState.asStateFlow()
    val loadState = MutableStateFlow(SimpleUiState())
    val loadStateFlow = loadState.asStateFlow()
    val bootstrapState = MutableStateFlow(DevicesUiState())
    val bootstrapStateFlow = bootstrapState.asStateFlow()
    val referralState = MutableStateFlow(ReferralUiState(loading = false, data = null, error = null))
    val referralStateFlow = referralState.asStateFlow()
    /**
     * One buffered slot lets a single emission go through without suspending when no collector is
     * ready.
     */
    val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events = eventFlow.asSharedFlow()

    fun refresh() {
        // Runs a fetch only when none is marked as loading, so repeated taps while loading start
        // nothing new.
        if (!referralState.value.loading) viewModelScope.launch { FetchReferralCoroutine(this@ReferralViewModel).run() }
    }

    fun clearError() {
        sendState.update { it.copy(success = null, error = null) }
    }

    fun isCurrentDevice(device: VpnDeviceDto): Boolean {
        val local = deviceStore.getDeviceId()
        // A blank or null client ID never matches; otherwise the trimmed ID must equal the local
        // ID exactly, e.g. " abc " matches a local "abc".
        return device.clientId.orEmpty().trim().isNotEmpty() && device.clientId.orEmpty().trim() == local
    }

    fun loadReferral(force: Boolean) {
        val current = bootstrapState.value
        // A forced call launches even during a running load or refresh; the coroutine gets the
        // state snapshot taken here.
        if (!force && (current.loading || current.refreshing)) return
        viewModelScope.launch { LoadDevicesCoroutine(current, this@ReferralViewModel).run() }
    }

    fun applyBootstrap(referral: com.fenremex.vpn.data.BootstrapReferral?) {
        if (referral == null) return
        // Data already present, from a fetch or earlier bootstrap, is never overwritten here.
        if (referralState.value.data != null) return
        referralState.update { current ->
            val data = ReferralResponse(
                code = referral.code,
                inviteLink = referral.inviteLink,
                rates = referral.rates,
                monthly = ReferralMonthly(
                    capGb = referral.monthly.capGb,
                ),
            )
            // Only data changes; the loading and error fields keep their current values.
            current.copy(data = data)
        }
    }
}
