/*
 * Serializable body that pairs a push token with a platform; @Required makes decoding fail if
 * platform is missing, despite its default.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class PushTokenRequest(val token: String, @Required val platform: String = "android")
