/*
 * Changes the account email: run puts deviceState into loading, posts the current password and new
 * email as JSON through the view model's apiClient, then swaps in a fresh SimpleUiState holding
 * either a success message with the returned email or an error, so no earlier field survives.
 */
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
    val currentPassword: String,
    val newEmail: String,
    val application: Application,
) {
    suspend fun run() {
        viewModel.deviceState.update { SimpleUiState(success = null, loading = true, error = null) }
        viewModel.apiClient.runCatching {
            val body = json.encodeToString(ChangeEmailRequest.serializer(), ChangeEmailRequest(currentPassword, newEmail))
            // A result of another type fails this cast inside runCatching and takes the failure
            // path.
            retryWithRefresh(ApiCall(this, body, null, 0)) as ChangeEmailResponse
        }.onSuccess { response ->
            viewModel.deviceState.update {
                SimpleUiState(
                    success = application.getString(StringResources.email_change_success, response.email),
                    loading = false,
                    error = null,
                )
            }
        }.onFailure { e ->
            viewModel.deviceState.update { SimpleUiState(success = null, loading = false, error = f0_2.p0(application, e)) }
        }
    }
}
