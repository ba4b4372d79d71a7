/*
 * Device list response; allowance is required, while an absent devices field decodes as an empty
 * list.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class VpnDevicesResponse(
    val allowance: DeviceAllowanceDto,
    val devices: List<VpnDeviceDto> = emptyList(),
)
