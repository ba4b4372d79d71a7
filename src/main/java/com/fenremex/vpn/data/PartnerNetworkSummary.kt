/*
 * Serializable network counts whose defaults let missing keys decode as zero or false.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class PartnerNetworkSummary(
    val totalDescendants: Int = 0,
    val maxDepth: Int = 0,
    val activeDescendants: Int = 0,
    val truncated: Boolean = false,
)
