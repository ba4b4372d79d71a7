package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

/**
 * 方案切换请求结果。
 */
@Serializable
data class SwitchOutcomeDto(
    val outcome: String,
    val fromOptionId: String? = null,
    val toOptionId: String? = null,
    val error: String? = null,
    val decisionId: String? = null,
)
