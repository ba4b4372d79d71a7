/*
 * Serializable domain pattern for a service, with isWildcard false unless it is set.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BrivoNoServiceDomainDto(
    val pattern: String,
    val isWildcard: Boolean = false,
)
