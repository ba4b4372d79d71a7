/*
 * A serializable news entry whose optional fields default to null or false, so decoding accepts
 * input that omits them.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class NewsItemDto(
    val id: String,
    val category: String,
    val title: String,
    val body: String,
    val imageUrl: String? = null,
    val actionHref: String? = null,
    val actionLabel: String? = null,
    val readAt: String? = null,     // null = unread
    val createdAt: String,
    val isPromo: Boolean = false,
    val triggerSlug: String? = null
) {
    /**
     * Also treats an empty or whitespace-only readAt as unread, not only null.
     */
    val isUnread: Boolean get() = readAt.isNullOrBlank()
}
