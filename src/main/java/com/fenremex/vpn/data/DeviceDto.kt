/*
 * Describes one device by its required id, while the other four strings are optional and default
 * to null.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class DeviceDto(
    val id: String,
    val deviceName: String? = null,
    val platform: String? = null,
    val createdAt: String? = null,
    val lastUsedAt: String? = null,
)
