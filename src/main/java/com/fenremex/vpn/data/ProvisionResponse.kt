package com.fenremex.vpn.data

import i4.m_2
import kotlinx.serialization.Serializable

/**
 * Config has no default, so a body without it fails to decode.
 */
@Serializable
internal data class ProvisionResponse(
    val config: m_2,
)
