/*
 * Serializable fleet-wide totals for the server status payload, read from snake_case JSON keys.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a zero default, so an absent key decodes as zero rather than failing.
 */
@Serializable
data class ServerStatusFleetDto(
    @SerialName("online_count") val onlineCount: Int = 0,
    @SerialName("total_count") val totalCount: Int = 0,
    @SerialName("total_connections") val totalConnections: Int = 0,
    @SerialName("total_bandwidth_bps") val totalBandwidthBps: Long = 0L,
    @SerialName("traffic_today_bytes") val trafficTodayBytes: Long = 0L,
    @SerialName("avg_uptime_percent") val avgUptimePercent: Double = 0.0
)
