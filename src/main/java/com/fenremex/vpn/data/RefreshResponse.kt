/*
 * Serializable holder of an access token, a refresh token and an integer expiresIn, all required.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class RefreshResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Int,
)
