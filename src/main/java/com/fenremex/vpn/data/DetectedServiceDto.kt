/*
 * Pairs a service id with a confidence, and decoding fails unless both fields are present.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class DetectedServiceDto(
    val serviceId: String,
    val confidence: Double,
)
