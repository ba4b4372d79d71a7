/*
 * Serializable message tally; a missing messages key decodes as 0.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class TicketMessageCount(
    val messages: Int = 0,
)
