/*
 * Serializable selection count and latest selection time for one service-region pair.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ShortcutUsageEntry(
    val serviceId: String,
    val regionId: String,
    val selectionCount: Int = 1,
    val lastSelectedAtMs: Long = System.currentTimeMillis(),
)
