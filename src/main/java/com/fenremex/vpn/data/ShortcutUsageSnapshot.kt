/*
 * Serializable wrapper holding a list of usage entries, empty by default.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ShortcutUsageSnapshot(
    val entries: List<ShortcutUsageEntry> = emptyList(),
)
