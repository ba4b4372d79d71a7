package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * Request body for provisioning a config.
 *
 * The device fields are optional:
 *   - `deviceId`: per-install identifier.
 *   - `deviceName`: human-readable device label.
 *   - `devicePlatform`: platform of the device.
 *
 * Null fields are left out of the encoded body.
 */
@Serializable
internal data class ProvisionRequest(
    val variant: String = "standard",
    val protocol: String? = null,
    val option: String? = null,
    val deviceId: String? = null,
    val deviceName: String? = null,
    val devicePlatform: String? = null,
) {
    // Requests built on the device always report the "android" platform.
    constructor(
        variant: String,
        protocol: String?,
        option: String?,
        deviceId: String?,
        deviceName: String?,
    ) : this(variant, protocol, option, deviceId, deviceName, "android")
}
