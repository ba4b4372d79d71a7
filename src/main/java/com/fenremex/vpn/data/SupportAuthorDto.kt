/*
 * Serializable record of a support message author's id, name, email and role.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class SupportAuthorDto(
    val id: String,
    val name: String,
    val email: String,
    val role: String,
)
