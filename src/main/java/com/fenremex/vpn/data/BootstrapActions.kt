/*
 * Serializable set of three required URL strings: purchase, recharge and dashboard.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BootstrapActions(
    val purchaseUrl: String,
    val rechargeUrl: String,
    val dashboardUrl: String,
)
