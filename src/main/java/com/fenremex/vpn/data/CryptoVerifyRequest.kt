/*
 * Serializable payload holding just the id of the order to verify.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class CryptoVerifyRequest(
    val orderId: String,
)
