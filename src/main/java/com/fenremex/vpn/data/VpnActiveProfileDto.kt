/*
 * Serializable pair of common name and protocol, listed under each device's active profiles.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class VpnActiveProfileDto(
    val commonName: String,
    val protocol: String,
)
