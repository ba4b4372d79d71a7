/*
 * Serializable payment-method flags and crypto chains; absent fields decode as false or empty.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethodsDto(
    val wechat: Boolean = false,
    val crypto: Boolean = false,
    val cryptoChains: List<String> = emptyList(),
)
