/*
 * Serializable VPN access flag plus an optional blocked reason, null when absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BootstrapAccess(
    val canUseVpn: Boolean,
    val blockedReason: String? = null,
)
