/*
 * Serializable response holding a single email string.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ChangeEmailResponse(val email: String)
