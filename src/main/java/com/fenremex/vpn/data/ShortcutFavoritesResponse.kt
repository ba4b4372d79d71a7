/*
 * Wraps the favorites list, and a missing "favorites" key decodes to an empty list.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ShortcutFavoritesResponse(
    val favorites: List<ShortcutFavoriteDto> = emptyList(),
)
