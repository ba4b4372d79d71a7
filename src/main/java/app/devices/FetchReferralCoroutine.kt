package app.devices

import app.network.SessionExpiredException
import app.network.VpnApiSuspendCall
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ReferralResponse
import kotlinx.coroutines.flow.update

class FetchReferralCoroutine(
    val viewModel: ReferralViewModel,
) {
    suspend fun run() {
        viewModel.referralUi.update { it.copy(loading = true, error = null) }
        viewModel.apiClient.runCatching {
            retryWithRefresh(VpnApiSuspendCall(4, this, null)) as ReferralResponse
        }.onSuccess { dto ->
            viewModel.referralUi.update { ReferralUiState(false, dto, null) }
        }.onFailure { e ->
            if (e is SessionExpiredException) {
                viewModel.referralUi.update { it.copy(loading = false) }
                viewModel.events.tryEmit(Unit)
                return
            }
            // The error shows only when nothing was loaded before, so existing data stays visible
            // without an error.
            viewModel.referralUi.update { state ->
                state.copy(
                    loading = false,
                    error = if (state.data == null) f0_2.p0(viewModel.context, e) else null,
                )
            }
        }
    }
}
