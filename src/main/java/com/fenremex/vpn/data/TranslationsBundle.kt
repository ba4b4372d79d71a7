/*
 * Serializable translation bundle whose fields all have defaults, so decoding succeeds when any
 * key is absent from the payload.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class TranslationsBundle(
    val schemaVersion: Int = 1,
    val revision: String = "",
    val locales: List<String> = emptyList(),
    val locale: String? = null,
    val namespace: String? = null,
    val entries: Map<String, Map<String, String>> = emptyMap(),
)
