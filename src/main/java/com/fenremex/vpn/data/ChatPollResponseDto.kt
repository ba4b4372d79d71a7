/*
 * Serializable poll result with a mode, a live-availability flag, an optional session and messages
 * that default to an empty list.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatPollResponseDto(
    val mode: String,
    val liveAvailable: Boolean,
    val session: ChatSessionDto? = null,
    val messages: List<SupportTicketMessageDto> = emptyList(),
)
