/*
 * Serializable monthly referral cap in GB, read as 0.0 when absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BootstrapReferralMonthly(
    val capGb: Double = 0.0,
)
