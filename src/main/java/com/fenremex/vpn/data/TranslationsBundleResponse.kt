/*
 * Envelope around a required bundle, with apiVersion defaulting to 1 when absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class TranslationsBundleResponse(
    val bundle: TranslationsBundle,
    val apiVersion: Int = 1,
)
