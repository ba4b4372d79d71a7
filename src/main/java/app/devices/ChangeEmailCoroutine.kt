package app.devices

import android.app.Application
import app.di.StringResources
import app.network.ApiCall
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ChangeEmailRequest
import com.fenremex.vpn.data.ChangeEmailResponse
import kotlinx.coroutines.flow.update

class ChangeEmailCoroutine(
    val viewModel: ReferralViewModel,
    val email: String,
    val password: String,
    val application: Application,
) {
    suspend fun run() {
        // Shows progress and clears any earlier message or error before the request.
        viewModel.emailUi.update { AccountActionUiState(null, true, null) }
        viewModel.apiClient.runCatching {
            val body = json.encodeToString(ChangeEmailRequest.serializer(), ChangeEmailRequest(email, password))
            // A response of another type throws ClassCastException, which runCatching routes to
            // onFailure.
            retryWithRefresh(ApiCall(this, body, null, 0)) as ChangeEmailResponse
        }.onSuccess {
            viewModel.emailUi.update {
                AccountActionUiState(
                    application.getString(StringResources.email_change_success, it.message ?: password),
                    false,
                    null,
                )
            }
        }.onFailure { e ->
            viewModel.emailUi.update { AccountActionUiState(null, false, f0_2.p0(application, e)) }
        }
    }
}
