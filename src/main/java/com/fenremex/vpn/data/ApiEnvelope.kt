/*
 * Generic serializable wrapper: an ok flag, with data and error defaulting to null when absent.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class ApiEnvelope<T>(
    val ok: Boolean,
    val data: T? = null,
    val error: ApiError? = null,
)
