/*
 * Serializable preset that ties a service id to a region id; every field is required.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BrivoNoPresetDto(
    val id: String,
    val serviceId: String,
    val regionId: String,
    val label: String,
    val category: String,
)
