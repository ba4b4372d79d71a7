/*
 * Serializable country entry tied to a continent through continentId; missing sortOrder, flags and
 * optionIds decode as 0, false and empty.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class MobileCatalogCountryDto(
    val id: String,
    val continentId: String,
    val flag: String,
    val name: String,
    val sortOrder: Int = 0,
    val isComingSoon: Boolean = false,
    val isFeatured: Boolean = false,
    val optionIds: List<String> = emptyList()
)
