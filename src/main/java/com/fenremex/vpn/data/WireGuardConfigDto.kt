/*
 * Serializable tunnel configuration combining one interface and one peer; the JSON key "interface"
 * maps to iface because interface is a Kotlin keyword, and omitted numeric tuning fields decode as
 * null.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WireGuardConfigDto(
    val protocol: String,
    val variant: String,
    @SerialName("interface")
    val iface: WgInterfaceDto,
    val peer: WgPeerDto,
    val jc: Int? = null,
    val jmin: Int? = null,
    val jmax: Int? = null,
    val s1: Int? = null,
    val s2: Int? = null,
    val h1: Long? = null,
    val h2: Long? = null,
    val h3: Long? = null,
    val h4: Long? = null,
)
