/*
 * Serializable availability flag; `available` is required, while `adminId` defaults to null.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class LiveAvailabilityDto(
    val available: Boolean,
    val adminId: String? = null,
)
