/*
 * Serializable record of whether a profile exists, which WireGuard and OpenVPN ids apply, plus
 * protocol, status and obfs support.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * Only hasProfile lacks a default, so decoding requires it; other fields may be absent.
 */
@Serializable
data class BootstrapVpn(
    val hasProfile: Boolean,
    val hasWireGuard: Boolean = false,
    val hasOpenVpn: Boolean = false,
    val profileId: String? = null,
    val wireGuardProfileId: String? = null,
    val openVpnProfileId: String? = null,
    val commonName: String? = null,
    val protocol: String? = null,
    val status: String? = null,
    val supportsObfs: Boolean = false,
)
