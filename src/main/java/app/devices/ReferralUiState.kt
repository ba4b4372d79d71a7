/*
 * Snapshot of referral loading progress, fetched referral data, and any error message.
 */
package app.devices

import com.fenremex.vpn.data.ReferralResponse

data class ReferralUiState(
    val loading: Boolean,
    val data: ReferralResponse?,
    val error: String?,
)
