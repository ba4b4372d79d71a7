/*
 * Serializable record of one invited user; active and joinedAt may be absent when decoding.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ReferralInvitedUser(
    val email: String,
    val status: String,
    val active: Boolean = false,
    val joinedAt: String? = null
)
