/*
 * Serializable recommendation request in which every field has a default, so a bare constructor
 * yields mode AI_SMART_CONNECT, null identifiers, no detected services and zero switches.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class RecommendRequestDto(
    val mode: String = "AI_SMART_CONNECT",
    val currentOptionId: String? = null,
    val currentProtocol: String? = null,
    val userRegion: String? = null,
    val serviceId: String? = null,
    val detectedServices: List<DetectedServiceDto> = emptyList(),
    val switchesThisSession: Int = 0,
    val lastSwitchAt: String? = null
)
