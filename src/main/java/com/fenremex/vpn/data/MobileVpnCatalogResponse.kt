/*
 * Serializable catalog response that bundles continents, countries and options; every field has a
 * default, so an empty object decodes.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class MobileVpnCatalogResponse(
    val version: String = "",
    val continents: List<MobileCatalogContinentDto> = emptyList(),
    val countries: List<MobileCatalogCountryDto> = emptyList(),
    val options: List<MobileCatalogOptionDto> = emptyList(),
)
