/*
 * Serializable payload carrying a single refresh token string, required and non-null.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class RefreshRequest(
    val refreshToken: String,
)
