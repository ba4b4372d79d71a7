/*
 * Serializable pricing payload; decoding fails without current or actions, while absent plans or
 * topups become empty lists.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class PricingResponse(
    val current: PricingCurrentDto,
    val plans: List<PricingPlanDto> = emptyList(),
    val topups: List<PricingTopupDto> = emptyList(),
    val actions: PricingActionsDto,
)
