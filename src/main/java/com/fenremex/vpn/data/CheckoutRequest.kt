/*
 * Serializable checkout request: item kind and id, payment provider, optional crypto chain.
 */
package com.fenremex.vpn.data

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutRequest(
    val kind: String,
    val id: String,
    val provider: String,
    val cryptoChain: String? = null,
) {
    /**
     * Fixes provider to "crypto".
     */
    constructor(kind: String, id: String, cryptoChain: String?) : this(kind, id, "crypto", cryptoChain)
}
