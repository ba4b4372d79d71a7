/*
 * Serializable support ticket summary whose message count is read from the JSON key _count;
 * updatedAt and count may be absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportTicketSummaryDto(
    val id: String,
    val subject: String,
    val status: String,
    val priority: String,
    val createdAt: String,
    val updatedAt: String? = null,
    @SerialName("_count") val count: TicketMessageCount? = null,
)
