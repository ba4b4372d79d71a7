/*
 * Serializable device entry: only id and name are required, and every other field falls back to
 * its default when absent from input.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class VpnDeviceDto(
    val id: String,
    val name: String,
    val platform: String = "unknown",
    val clientId: String? = null,
    val lastSeenAt: String? = null,
    val createdAt: String? = null,
    val activeProfiles: List<VpnActiveProfileDto> = emptyList(),
)
