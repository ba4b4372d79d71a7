/*
 * Serializable WireGuard peer; an omitted preshared key or keepalive decodes as null.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class WgPeerDto(
    val publicKey: String,
    val presharedKey: String? = null,
    val endpoint: String,
    val allowedIPs: List<String>,
    val persistentKeepalive: Int? = null,
)
