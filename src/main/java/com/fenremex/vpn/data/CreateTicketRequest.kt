/*
 * Serializable ticket payload; only priority may be omitted, and it then defaults to NORMAL.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class CreateTicketRequest(
    val subject: String,
    val body: String,
    val priority: String = "NORMAL",
)
