/*
 * Serializable order status whose provider and expiresAt default to null when absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class OrderStatusDto(
    val status: String,
    val provider: String? = null,
    val expiresAt: String? = null
)
