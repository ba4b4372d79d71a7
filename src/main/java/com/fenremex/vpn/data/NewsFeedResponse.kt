/*
 * Serializable news feed with personal and system sections; absent fields fall back to null, zero
 * or empty sections.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class NewsFeedResponse(
    val preview: String? = null,
    val totalUnread: Int = 0,
    val personal: NewsFeedSection = NewsFeedSection(),
    val system: NewsFeedSection = NewsFeedSection(),
)
