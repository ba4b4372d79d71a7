/*
 * Serializes a list of connection quality events as one object under an events key.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ConnectionQualityBatchDto(
    val events: List<ConnectionQualityEventDto>,
)
