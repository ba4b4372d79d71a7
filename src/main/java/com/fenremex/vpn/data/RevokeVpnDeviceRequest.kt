/*
 * Serializable payload naming one device by its required string id.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class RevokeVpnDeviceRequest(
    val id: String,
)
