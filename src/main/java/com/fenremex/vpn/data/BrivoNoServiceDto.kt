/*
 * Serializable service with domain patterns and probe hosts; only id is required, and probeTier
 * defaults to null.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BrivoNoServiceDto(
    val id: String,
    val name: String = "",
    val category: String = "",
    val probeTier: String? = null,
    val domains: List<BrivoNoServiceDomainDto> = emptyList(),
    val probeHosts: List<String> = emptyList(),
)
