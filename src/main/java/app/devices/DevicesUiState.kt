package app.devices

import com.fenremex.vpn.data.DeviceAllowanceDto
import com.fenremex.vpn.data.VpnDeviceDto

/**
 * revokingId holds the id of the device being revoked, or null when no revoke is running.
 */
data class DevicesUiState(
    val loading: Boolean,
    val refreshing: Boolean,
    val allowance: DeviceAllowanceDto?,
    val devices: List<VpnDeviceDto>,
    val error: String?,
    val revokingId: String?,
    val successMessage: String?,
)
