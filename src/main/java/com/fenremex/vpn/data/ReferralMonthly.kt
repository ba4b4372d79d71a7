/*
 * Serializable pair of granted and cap gigabyte amounts, each defaulting to zero.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ReferralMonthly(
    val grantedGb: Double = 0.0,
    val capGb: Double = 0.0,
)
