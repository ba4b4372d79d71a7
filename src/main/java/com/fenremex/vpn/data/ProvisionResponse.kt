/*
 * Provision reply whose config stays an untyped JsonObject instead of a typed model.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.Serializable

@Serializable
internal data class ProvisionResponse(
    val config: JsonObject,
)
