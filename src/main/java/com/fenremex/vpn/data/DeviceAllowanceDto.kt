/*
 * Serializable total, used and remaining counts, each of which defaults to zero when missing.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class DeviceAllowanceDto(
    val total: Int = 0,
    val used: Int = 0,
    val remaining: Int = 0,
)
