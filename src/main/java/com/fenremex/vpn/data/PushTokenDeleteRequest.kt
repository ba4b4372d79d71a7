/*
 * Serializable request body that carries just the push token to delete.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class PushTokenDeleteRequest(val token: String)
