/*
 * Serializable settings, disabled by default, with detection and scoring parameters and region and
 * service lists; every field has a default.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BrivoNoConfigDto(
    val enabled: Boolean = false,
    val trafficDetectionEnabled: Boolean = true,
    val recommendationTtlSec: Int = 120,
    val minConfidence: Double = 0.50,
    val scoringVersion: Int = 1,
    val regions: List<BrivoNoRegionDto> = emptyList(),
    val services: List<BrivoNoServiceDto> = emptyList(),
)
