/*
 * Serializable request whose only field is the text of one chat message.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageRequest(val body: String)
