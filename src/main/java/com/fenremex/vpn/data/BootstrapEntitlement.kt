/*
 * Serializable record of what an account may do: connection and package flags, plan details and
 * byte usage.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * Decoding fails if any field without a default, such as percentUsed, is absent; absent byte
 * counts read as 0.
 */
@Serializable
data class BootstrapEntitlement(
    val canConnect: Boolean,
    val hasPackage: Boolean,
    val subscriptionExpired: Boolean,
    val dataExhausted: Boolean,
    val subscriptionPending: Boolean,
    val daysRemaining: Int? = null,
    val percentUsed: Int,
    val planName: String? = null,
    val planSlug: String? = null,
    val usedBytes: Long = 0,
    val remainingBytes: Long = 0,
    val packageBytes: Long? = null,
    val accessExpiresAt: String? = null,
)
