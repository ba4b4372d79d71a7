/*
 * Serializable error holding a code and message, both required during decoding.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiError(
    val code: String,
    val message: String,
)
