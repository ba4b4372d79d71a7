/*
 * Holds one favorite entry; all five properties are required and keep their names as JSON keys.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ShortcutFavoriteDto(
    val serviceId: String,
    val regionId: String,
    val selectionCount: Int,
    val lastSelectedAt: String,
    val score: Double,
)
