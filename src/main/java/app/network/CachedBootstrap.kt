/*
 * Pairs a decoded bootstrap response with the e-mail it was cached for.
 */
package app.network

import com.fenremex.vpn.data.BootstrapResponse

data class CachedBootstrap(
    val email: String,
    val bootstrap: BootstrapResponse
)
