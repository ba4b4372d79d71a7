/*
 * Wraps the preset list, which decodes as empty when the field is absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class BrivoNoPresetsResponse(
    val presets: List<BrivoNoPresetDto> = emptyList(),
)
