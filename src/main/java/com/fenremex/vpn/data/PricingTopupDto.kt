/*
 * Serializable top-up entry; id, slug, name and priceLabel are required, and absent dataGb or
 * validityDays decode as zero.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class PricingTopupDto(
    val id: String,
    val slug: String,
    val name: String,
    val priceLabel: String,
    val dataGb: Double = 0.0,
    val validityDays: Int = 0,
    val checkoutUrl: String = "",
)
