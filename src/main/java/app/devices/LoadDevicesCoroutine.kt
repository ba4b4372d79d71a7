/*
 * Refreshes the device list and allowance into bootstrapState; the caller passes the current
 * state, whose device list decides between a full loading indicator and a quiet refresh. On
 * success it also calls markDeviceSlotBound on deviceStore when this device appears in the list,
 * and an expired session emits on eventFlow without setting an error.
 */
package app.devices

import app.network.SessionExpiredException
import app.network.vpnDevices
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.VpnDevicesResponse
import kotlinx.coroutines.flow.update

class LoadDevicesCoroutine(
    val allowanceState: DevicesUiState,
    val viewModel: ReferralViewModel,
) {
    suspend fun run() {
        // Example: with two devices already shown, silent is true, so loading stays false and
        // refreshing becomes true; with an empty list it is the other way round.
        val silent = allowanceState.devices.isNotEmpty()
        viewModel.bootstrapState.update {
            it.copy(
                loading = !silent,
                refreshing = silent,
                error = null,
            )
        }
        viewModel.apiClient.runCatching {
            retryWithRefresh { vpnDevices() }
        }.onSuccess { dto ->
            val devices = dto.devices
            if (devices.any { viewModel.isCurrentDevice(it) }) {
                viewModel.deviceStore.markDeviceSlotBound()
            }
            viewModel.bootstrapState.update {
                it.copy(
                    loading = false,
                    refreshing = false,
                    allowance = dto.allowance,
                    devices = dto.devices,
                )
            }
        }.onFailure { e ->
            if (e is SessionExpiredException) {
                viewModel.bootstrapState.update { it.copy(loading = false, refreshing = false) }
                viewModel.eventFlow.tryEmit(Unit)
                return
            }
            viewModel.bootstrapState.update {
                it.copy(
                    loading = false,
                    refreshing = false,
                    error = f0_2.p0(viewModel.getApplication(), e),
                )
            }
        }
    }
}
