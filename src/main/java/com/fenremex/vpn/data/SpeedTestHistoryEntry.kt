package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * One completed speed test with download/upload/ping/jitter.
 */
@Serializable
data class SpeedTestHistoryEntry(
    val downloadMbps: Float,
    val uploadMbps: Float,
    val pingMs: Int,
    val jitterMs: Int,
    /** True when the test ran while the VPN tunnel was up. */
    val viaVpn: Boolean,
    val atMs: Long,
)
