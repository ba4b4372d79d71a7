package app.update

import com.fenremex.vpn.data.VpnDeviceDto

/**
 * Whether this device still holds a device slot.
 */
internal object DeviceSlots {
    /**
     * True when one of [devices] carries [deviceId] as its client id; a missing or blank client
     * id never matches.
     */
    fun matches(deviceId: String, devices: List<VpnDeviceDto>): Boolean =
        devices.any { it.clientId.orEmpty().trim().isNotEmpty() && it.clientId.orEmpty().trim() == deviceId }
}
