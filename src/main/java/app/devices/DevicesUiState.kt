package app.devices

import com.fenremex.vpn.data.DeviceAllowanceDto
import com.fenremex.vpn.data.VpnDeviceDto

/**
 * Holds the devices screen state; revokingId names the device whose revoke is in flight, and null
 * means none.
 */
data class DevicesUiState(
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val allowance: DeviceAllowanceDto? = null,
    val devices: List<VpnDeviceDto> = emptyList(),
    val error: String? = null,
    val revokingId: String? = null,
    val successMessage: String? = null,
)
