/*
 * Serializable support ticket with status, priority and its messages; when the messages field is
 * absent, decoding yields an empty list.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class SupportTicketDetailDto(
    val id: String,
    val subject: String,
    val status: String,
    val priority: String,
    val messages: List<SupportTicketMessageDto> = emptyList(),
)
