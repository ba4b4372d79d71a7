/*
 * Holds the account's current plan and usage status, decoded with kotlinx.serialization; every
 * property has a default, so a payload that omits any key still decodes.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class PricingCurrentDto(
    val hasPlan: Boolean = false,
    val planName: String? = null,
    val canConnect: Boolean = false,
    val subscriptionPending: Boolean = false,
    val subscriptionExpired: Boolean = false,
    val dataExhausted: Boolean = false,
    val daysRemaining: Int? = null,
    val usedFormatted: String? = null,
    val limitFormatted: String? = null,
    val remainingFormatted: String? = null,
    val percentageUsed: Double = 0.0,
    val accessStartedAt: String? = null,
    val accessExpiresAt: String? = null,
)
