/*
 * Serializable request body holding just a preferred language for starting chat.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ChatStartRequest(val preferredLanguage: String)
