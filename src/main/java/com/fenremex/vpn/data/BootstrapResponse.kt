/*
 * Decoded bootstrap payload: five sections are required, while absent serverOptions, referral and
 * features decode to an empty list, null and a default BootstrapFeatures.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BootstrapResponse(
    val user: BootstrapUser,
    val entitlement: BootstrapEntitlement,
    val vpn: BootstrapVpn,
    val access: BootstrapAccess,
    val actions: BootstrapActions,
    val serverOptions: List<BootstrapServerOption> = emptyList(),
    val referral: BootstrapReferral? = null,
    val features: BootstrapFeatures = BootstrapFeatures(),
)
