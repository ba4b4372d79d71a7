/*
 * Serializable referral code and invite link; rates and monthly fall back to empty defaults when
 * absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BootstrapReferral(
    val code: String,
    val inviteLink: String,
    val rates: ReferralRates = ReferralRates(),
    val monthly: BootstrapReferralMonthly = BootstrapReferralMonthly(),
)
