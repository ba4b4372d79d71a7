/*
 * Serializable verification result where only status is required; omitted fields take their
 * defaults, false for matched and null otherwise.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class CryptoVerifyResponseDto(
    val status: String,
    val matched: Boolean = false,
    val subState: String? = null,
    val confirmations: Int? = null,
    val requiredConfirmations: Int? = null,
    val paidAmount: Double? = null,
    val expectedUsdt: Double? = null,
    val txHash: String? = null,
    val message: String? = null,
)
