/*
 * Holds a revoked count for kotlinx.serialization, which defaults to zero when the field is
 * absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class DeleteDevicesResponse(
    val revoked: Int = 0,
)
