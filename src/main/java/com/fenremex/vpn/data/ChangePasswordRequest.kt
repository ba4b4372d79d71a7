/*
 * Serializable request pairing the current password with a new one; neither has a default.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(
    val currentPassword: String,
    val newPassword: String,
)
