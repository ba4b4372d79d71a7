package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/** Revenue fields are fen / cents. */
@Serializable
data class PartnerKpis(
    val totalUsers: Int = 0,
    val activeUsers: Int = 0,
    val totalPaidOrders: Int = 0,
    val totalTopupOrders: Int = 0,
    val totalSubscriptionOrders: Int = 0,
    val revenueCnyFen: Long = 0L,
    val revenueUsdCents: Long = 0L,
    val paidToday: Int = 0,
    val revenueTodayCnyFen: Long = 0L,
    val partnerSharePct: Int = 20,
    val partnerShareCnyFen: Long = 0L,
    val partnerShareUsdCents: Long = 0L,
)
