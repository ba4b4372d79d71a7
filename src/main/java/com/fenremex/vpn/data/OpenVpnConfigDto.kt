/*
 * Serializable pair of a protocol name and its ovpn configuration text.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class OpenVpnConfigDto(
    val protocol: String,
    val ovpn: String
)
