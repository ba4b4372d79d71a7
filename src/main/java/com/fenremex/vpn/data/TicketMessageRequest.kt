/*
 * Serializable wrapper for one required body string, encoded under the key body.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class TicketMessageRequest(
    val body: String,
)
