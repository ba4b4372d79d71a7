/*
 * Serializable payload holding a single list of string ids.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class DeleteDevicesRequest(val ids: List<String>)
