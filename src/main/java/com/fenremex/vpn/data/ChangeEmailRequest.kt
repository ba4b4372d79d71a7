/*
 * Serializable request pairing the current password with a new email; both fields required.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ChangeEmailRequest(
    val currentPassword: String,
    val newEmail: String,
)
