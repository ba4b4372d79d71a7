/*
 * Serializable response whose kpis and network are required, while a missing tree decodes as
 * empty.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class PartnerOverviewResponse(
    val kpis: PartnerKpis,
    val network: PartnerNetworkSummary,
    val tree: List<PartnerTreeNode> = emptyList(),
)
