/*
 * Carries a decoded recommendation: whether to switch, the suggested option, ranked alternatives,
 * scores and timing.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * Only mode is required; absent fields fall back to their defaults, so a reply with just mode
 * means no switch and a cooldownSeconds of 300.
 */
@Serializable
data class RecommendResponseDto(
    val mode: String,
    val service: String? = null,
    val userRegion: String? = null,
    val currentOptionId: String? = null,
    val shouldSwitch: Boolean = false,
    val recommendedOptionId: String? = null,
    val recommendedProtocol: String? = null,
    val recommendedDisplayName: String? = null,
    val score: Double = 0.0,
    val confidence: Double = 0.0,
    val topServers: List<RankedOptionDto> = emptyList(),
    val reasonCodes: List<String> = emptyList(),
    val adminExplanation: String = "",
    val cooldownSeconds: Int = 300,
    val expiresAt: String = "",
    val testedAt: String = "",
    val decisionId: String? = null
)
