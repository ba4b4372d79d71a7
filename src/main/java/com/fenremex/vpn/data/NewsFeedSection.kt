/*
 * Feed section holding an unread count and its items; missing fields decode as zero and an empty
 * list.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class NewsFeedSection(
    val unread: Int = 0,
    val items: List<NewsItemDto> = emptyList(),
)
