package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/** Feature toggles. Smart connect defaults to on, the partner dashboard to off. */
@Serializable
data class BootstrapFeatures(
    val brivoNoEnabled: Boolean = true,
    val partnerDashboardEnabled: Boolean = false,
)
