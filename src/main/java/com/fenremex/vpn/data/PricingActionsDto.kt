/*
 * Serializable set of three pricing URLs; each is required, with no default.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class PricingActionsDto(
    val purchaseUrl: String,
    val rechargeUrl: String,
    val dashboardUrl: String,
)
