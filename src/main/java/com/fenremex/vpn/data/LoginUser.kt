/*
 * Serializable user record; all four string fields are required when decoding.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class LoginUser(
    val id: String,
    val email: String,
    val status: String,
    val role: String
)
