/*
 * Serializable referral counts and gigabyte sums; every field defaults to zero when missing.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ReferralTotals(
    val invitedTotal: Int = 0,
    val invitedActive: Int = 0,
    val invitedInactive: Int = 0,
    val rewardGb: Double = 0.0,
    val activeGb: Double = 0.0,
    val pendingGb: Double = 0.0,
)
