/*
 * Serializable login result with tokens, expiry and user; no field has a default, so each is
 * required.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Int,
    val user: LoginUser,
)
