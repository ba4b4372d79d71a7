/*
 * Serializable scored option pairing a server with a protocol, where the display name and country
 * code may be absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class RankedOptionDto(
    val optionId: String,
    val serverId: String,
    val protocol: String,
    val score: Double,
    val displayName: String? = null,
    val countryCode: String? = null
)
