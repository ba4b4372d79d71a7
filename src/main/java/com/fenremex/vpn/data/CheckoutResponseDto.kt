/*
 * Serializable checkout result: order id and type, with nullable redirect or crypto-payment
 * fields.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * Fields missing from the payload decode as null, and reused as false.
 */
@Serializable
data class CheckoutResponseDto(
    val type: String,
    val orderId: String,
    val url: String? = null,
    val returnUrl: String? = null,
    val chain: String? = null,
    val wallet: String? = null,
    val expectedUsdt: Double? = null,
    val minUsdt: Double? = null,
    val maxUsdt: Double? = null,
    val cnyUsdtRate: Double? = null,
    val expiresAt: String? = null,
    val reused: Boolean = false,
)
