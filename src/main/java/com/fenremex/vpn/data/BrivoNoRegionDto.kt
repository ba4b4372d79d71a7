/*
 * Serializable region record; only id is required, and a missing name becomes an empty string.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BrivoNoRegionDto(
    val id: String,
    val name: String = "",
)
