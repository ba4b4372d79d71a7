/*
 * Serializable referral payload nesting rates, monthly figures, totals and invited users.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ReferralResponse(
    val code: String,
    val inviteLink: String,
    val rates: ReferralRates = ReferralRates(),
    val monthly: ReferralMonthly = ReferralMonthly(),
    val totals: ReferralTotals = ReferralTotals(),
    val invited: List<ReferralInvitedUser> = emptyList(),
)
