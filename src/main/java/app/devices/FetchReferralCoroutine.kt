/*
 * Loads referral data into referralState, keeping the state's other fields through copy, and on an
 * expired session emits on eventFlow instead of showing an error.
 */
package app.devices

import app.network.SessionExpiredException
import app.network.referral
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ReferralResponse
import kotlinx.coroutines.flow.update

class FetchReferralCoroutine(
    val viewModel: ReferralViewModel,
) {
    suspend fun run() {
        viewModel.referralState.update { it.copy(loading = true, error = null) }
        viewModel.apiClient.runCatching {
            retryWithRefresh { referral() }
        }.onSuccess { dto ->
            viewModel.referralState.update { ReferralUiState(false, dto, null) }
        }.onFailure { e ->
            if (e is SessionExpiredException) {
                viewModel.referralState.update { it.copy(loading = false) }
                viewModel.eventFlow.tryEmit(Unit)
                return
            }
            // An error is only shown when no data was loaded before; with earlier data, a failure
            // leaves that data visible and the error null.
            viewModel.referralState.update { state ->
                state.copy(
                    loading = false,
                    error = if (state.data == null) f0_2.p0(viewModel.getApplication(), e) else null,
                )
            }
        }
    }
}
