/*
 * Serializable pair of service and region identifiers, both required with no defaults.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ShortcutRecordRequestDto(
    val serviceId: String,
    val regionId: String,
)
