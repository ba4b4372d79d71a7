/*
 * Wraps a list of DeviceDto entries, which decodes to an empty list when the field is missing.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class DevicesResponse(
    val devices: List<DeviceDto> = emptyList(),
)
