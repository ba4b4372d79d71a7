/*
 * Serializable server option carrying its own id plus a serverId, flag and protocol.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BootstrapServerOption(
    val id: String,
    val flag: String,
    val protocol: String,
    val serverId: String,
)
