/*
 * Serializable single ticket message holding its body, a creation-time string and the full author
 * record.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class SupportTicketMessageDto(
    val id: String,
    val body: String,
    val createdAt: String,
    val author: SupportAuthorDto,
)
