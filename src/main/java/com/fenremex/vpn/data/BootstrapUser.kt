/*
 * Serializable user section; emailVerified defaults to false when the payload omits it.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BootstrapUser(
    val email: String,
    val status: String,
    val role: String,
    val emailVerified: Boolean = false,
)
