/*
 * Serializable chat inbox: an optional session id and its messages, which default to an empty list
 * when missing.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatInboxResponseDto(
    val sessionId: String? = null,
    val messages: List<SupportTicketMessageDto> = emptyList(),
)
