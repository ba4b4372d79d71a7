/*
 * Serializable continent entry; sortOrder falls back to 0 when the input omits it.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class MobileCatalogContinentDto(
    val id: String,
    val name: String,
    val icon: String,
    val sortOrder: Int = 0
)
