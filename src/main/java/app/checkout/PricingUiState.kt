/*
 * Immutable snapshot of a pricing load: in-progress flag, fetched response and error message.
 */
package app.checkout

import com.fenremex.vpn.data.PricingResponse

data class PricingUiState(
    val loading: Boolean,
    val data: PricingResponse?,
    val error: String?,
)
