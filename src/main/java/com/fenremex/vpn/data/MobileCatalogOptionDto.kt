/*
 * Serializable record of one catalog option that ties a country, server and protocol together.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * Missing publicEndpoint, openVpnChina and sortOrder decode as null, false and 0; the other fields
 * are required.
 */
@Serializable
data class MobileCatalogOptionDto(
    val id: String,
    val countryId: String,
    val serverId: String,
    val protocol: String,
    val displayLabel: String,
    val flag: String,
    val publicEndpoint: String? = null,
    val openVpnChina: Boolean = false,
    val sortOrder: Int = 0,
)
