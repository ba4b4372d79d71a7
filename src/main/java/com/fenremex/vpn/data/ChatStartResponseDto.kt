/*
 * Wraps a chat session; created is true when the payload omits it.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatStartResponseDto(
    val session: ChatSessionDto,
    val created: Boolean = true
)
