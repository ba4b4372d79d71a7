/*
 * Serializable chat session with a required id and status; the closing time and admin author may
 * be absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatSessionDto(
    val id: String,
    val status: String,
    val closedAt: String? = null,
    val admin: SupportAuthorDto? = null,
)
