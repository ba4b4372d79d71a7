/*
 * Serializable rating request holding an integer rating and an optional comment that defaults to
 * null.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatRatingRequest(
    val rating: Int,
    val comment: String? = null,
)
