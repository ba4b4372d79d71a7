/*
 * Serializable snapshot of per-server load values, available server IDs and an optional sample
 * time, keyed by plain property names.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ServerLoadResponse(
    /** server_id → load. */
    val loads: Map<String, Int> = emptyMap(),
    val available: List<String> = emptyList(),
    val sampledAt: String? = null
)
