/*
 * Serializable request body for sending a verification email; the locale defaults to null.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationSendRequest(
    val locale: String? = null,
)
