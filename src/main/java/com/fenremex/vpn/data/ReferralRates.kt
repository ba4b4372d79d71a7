/*
 * Serializable referrer and invited percentages; a missing field decodes as zero.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ReferralRates(
    val referrerPct: Double = 0.0,
    val invitedPct: Double = 0.0,
)
