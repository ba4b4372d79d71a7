/*
 * List of usage sessions, where an absent sessions key decodes to an empty list.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class UsageSessionsResponse(
    val sessions: List<UsageSessionDto> = emptyList(),
)
