package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * Only email and password are required; the primary constructor still accepts any platform,
 * including null.
 */
@Serializable
data class LoginRequest(
    val email: String,
    val password: String,
    val deviceName: String? = null,
    val platform: String? = null,
    val deviceId: String? = null,
) {
    // Requests built by the app always report the Android platform.
    constructor(
        email: String,
        password: String,
        deviceName: String?,
        deviceId: String?,
    ) : this(email, password, deviceName, "android", deviceId)
}
