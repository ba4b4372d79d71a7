/*
 * One usage session decoded from snake_case JSON keys; deviceLabel and connectedAt are required,
 * and the other fields fall back to zero, false or null when missing.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UsageSessionDto(
    @SerialName("device_label") val deviceLabel: String,
    @SerialName("platform") val platform: String? = null,
    @SerialName("connected_at") val connectedAt: String,
    @SerialName("duration_sec") val durationSec: Int = 0,
    @SerialName("total_bytes") val totalBytes: Long = 0,
    @SerialName("is_live") val isLive: Boolean = false,
)
