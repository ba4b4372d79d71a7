/*
 * Serializable interface settings: privateKey and address are required, dns defaults to empty and
 * mtu to null.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class WgInterfaceDto(
    val privateKey: String,
    val address: String,
    val dns: List<String> = emptyList(),
    val mtu: Int? = null,
)
