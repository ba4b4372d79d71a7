/*
 * Handles a tap in the device list or its dialog. Action 0 closes the dialog and may start a
 * revoke on the view model's scope. Any other action opens the dialog for the given device. The
 * dialog is held in accountState: null means closed, and a device means open for it.
 */
package app.ui3

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.devices.ReferralViewModel
import app.devices.RevokeDeviceCoroutine
import com.fenremex.vpn.data.VpnDeviceDto
import kotlinx.coroutines.launch

// --- DeviceSelectAction: action 0 closes the dialog and revokes the device, any other action opens the dialog for it ---
class DeviceSelectAction(
    val stateHolder: ReferralViewModel,
    val deviceId: VpnDeviceDto,
    val accountState: MutableState<VpnDeviceDto?>,
    val onAction: Int
) : () -> Unit {
    override fun invoke() {
        when (onAction) {
            0 -> {
                // The dialog is closed first, even when the checks below then skip the revoke.
                accountState.value = null
                val _revokeDeviceId = deviceId.id
                val state = stateHolder.bootstrapState.value
                // The revoke starts only when no revoke is running, the id is still in the current
                // device list, and that device is not the current one. Otherwise nothing happens.
                if (state.revokingId == null && state.devices.firstOrNull { it.id == _revokeDeviceId }?.let { !stateHolder.isCurrentDevice(it) } == true) {
                    stateHolder.viewModelScope.launch {
                        RevokeDeviceCoroutine(
                            stateHolder,
                            _revokeDeviceId,
                            stateHolder.getApplication() as Application
                        ).run()
                    }
                }
            }
            else -> {
                val device = deviceId
                // The current device never opens the dialog, so it cannot be chosen for a revoke
                // from here.
                if (!stateHolder.isCurrentDevice(device)) {
                    accountState.value = device
                }
            }
        }
    }
}
