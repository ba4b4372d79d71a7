/*
 * Serializable reply to a verification-email send; both flags default to false when absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class EmailVerificationSendResponse(
    val sent: Boolean = false,
    val alreadyVerified: Boolean = false,
)
