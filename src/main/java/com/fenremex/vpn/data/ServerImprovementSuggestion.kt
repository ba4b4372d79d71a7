/*
 * Serializable record pairing current and suggested option ids with a Double confidence; only
 * reasonCodes has a default, an empty list.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ServerImprovementSuggestion(
    val currentOptionId: String,
    val suggestedOptionId: String,
    val confidence: Double,
    val reasonCodes: List<String> = emptyList(),
    val createdAtMs: Long,
    val networkRegion: String,
    val protocol: String,
)
