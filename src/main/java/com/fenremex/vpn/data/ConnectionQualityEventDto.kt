/*
 * Describes one connection quality sample or event as a serializable record that is keyed by
 * session and event type. Every metric, probe result and failure detail is optional, so one type
 * covers all kinds of events.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * Only sessionId and eventType lack defaults; every other field defaults to null, so input that
 * leaves them out still decodes. The secondary constructor passes its values by position, so its
 * argument list must follow the primary constructor's parameter order. Adding or reordering a
 * primary parameter shifts every value after it.
 */
@Serializable
data class ConnectionQualityEventDto(
    val sessionId: String,
    val eventType: String,
    val commonName: String? = null,
    val serverId: String? = null,
    val optionId: String? = null,
    val protocol: String? = null,
    val platform: String? = null,
    val latencyMs: Double? = null,
    val jitterMs: Double? = null,
    val packetLoss: Double? = null,
    val rxBps: Long? = null,
    val txBps: Long? = null,
    val throughputMbps: Double? = null,
    val serviceId: String? = null,
    val probeHost: String? = null,
    val ttfbMs: Double? = null,
    val probeSuccess: Boolean? = null,
    val disconnectReason: String? = null,
    val errorCode: String? = null,
    val networkType: String? = null,
    val appVersion: String? = null,
    val regionId: String? = null,
    val capturedAt: String? = null,
) {
    // Client-side event: no common name or server id, fixed platform and app version.
    constructor(
        sessionId: String,
        eventType: String,
        optionId: String?,
        protocol: String?,
        latencyMs: Double?,
        jitterMs: Double?,
        packetLoss: Double?,
        rxBps: Long?,
        txBps: Long?,
        throughputMbps: Double?,
        serviceId: String?,
        probeHost: String?,
        ttfbMs: Double?,
        probeSuccess: Boolean?,
        disconnectReason: String?,
        errorCode: String?,
        networkType: String?,
        regionId: String?,
        capturedAt: String?,
    ) : this(
        sessionId,
        eventType,
        null,
        null,
        optionId,
        protocol,
        "android",
        latencyMs,
        jitterMs,
        packetLoss,
        rxBps,
        txBps,
        throughputMbps,
        serviceId,
        probeHost,
        ttfbMs,
        probeSuccess,
        disconnectReason,
        errorCode,
        networkType,
        "1.9.42",
        regionId,
        capturedAt,
    )
}
