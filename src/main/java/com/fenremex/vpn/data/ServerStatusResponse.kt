/*
 * Serializable server status payload of per-server rows, fleet totals and sample time; absent keys
 * decode to empty, zero or null defaults.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ServerStatusResponse(
    val servers: List<ServerStatusRowDto> = emptyList(),
    val fleet: ServerStatusFleetDto = ServerStatusFleetDto(),
    @SerialName("sampled_at") val sampledAt: String? = null
)
