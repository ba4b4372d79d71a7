/*
 * Describes one server status row decoded with kotlinx.serialization, where each @SerialName maps
 * a snake_case JSON key onto a camelCase property. Keys for properties without defaults (ids,
 * label, flag, protocol, region, status, last_check) must be present, or decoding throws.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent: numeric ones fall back to zero and online to false,
 * while latency, host uptime and endpoint stay null when not reported.
 */
@Serializable
data class ServerStatusRowDto(
    @SerialName("option_id") val optionId: String,
    @SerialName("server_id") val serverId: String,
    val label: String,
    val flag: String,
    val protocol: String,
    val region: String,
    val status: String,
    val online: Boolean = false,
    @SerialName("latency_ms") val latencyMs: Int? = null,
    @SerialName("live_connections") val liveConnections: Int = 0,
    @SerialName("load_level") val loadLevel: Int = 0,
    @SerialName("download_bps") val downloadBps: Long = 0L,
    @SerialName("upload_bps") val uploadBps: Long = 0L,
    @SerialName("traffic_today_bytes") val trafficTodayBytes: Long = 0L,
    @SerialName("traffic_period_bytes") val trafficPeriodBytes: Long = 0L,
    @SerialName("uptime_percent") val uptimePercent: Double = 0.0,
    @SerialName("in_service_days") val inServiceDays: Int = 0,
    @SerialName("host_uptime_seconds") val hostUptimeSeconds: Long? = null,
    @SerialName("public_endpoint") val publicEndpoint: String? = null,
    @SerialName("last_check") val lastCheck: String,
)
