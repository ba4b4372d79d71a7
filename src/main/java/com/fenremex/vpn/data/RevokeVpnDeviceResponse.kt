/*
 * Serializable result where revokedProfiles falls back to 0 when absent, while allowance is
 * required.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class RevokeVpnDeviceResponse(
    val revokedProfiles: Int = 0,
    val allowance: DeviceAllowanceDto,
)
