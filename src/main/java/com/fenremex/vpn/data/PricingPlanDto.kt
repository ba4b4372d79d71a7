/*
 * Describes one plan for kotlinx.serialization decoding; id, slug, name and priceLabel have no
 * defaults, so a payload missing any of them fails to decode.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class PricingPlanDto(
    val id: String,
    val slug: String,
    val name: String,
    val priceLabel: String,
    val period: String = "year",
    val monthlyIncludedGb: Double = 0.0,
    val isFeatured: Boolean = false,
    val checkoutUrl: String = "",
)
