/*
 * Changes the account password with the same loading, request and result sequence as the email
 * change, but writes to sendState and shows a fixed success string.
 */
package app.devices

import android.app.Application
import app.di.StringResources
import app.network.ApiCall
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ChangePasswordRequest
import kotlinx.coroutines.flow.update

class ChangePasswordCoroutine(
    val viewModel: ReferralViewModel,
    val currentPassword: String,
    val newPassword: String,
    val application: Application,
) {
    suspend fun run() {
        viewModel.sendState.update { SimpleUiState(success = null, loading = true, error = null) }
        viewModel.apiClient.runCatching {
            val body = json.encodeToString(
                ChangePasswordRequest.serializer(),
                ChangePasswordRequest(currentPassword, newPassword),
            )
            // The result is neither cast nor read, so finishing without an exception is all that
            // counts as success.
            retryWithRefresh(ApiCall(this, body, null, 1))
        }.onSuccess {
            viewModel.sendState.update {
                SimpleUiState(success = application.getString(StringResources.password_change_success), loading = false, error = null)
            }
        }.onFailure { e ->
            viewModel.sendState.update { SimpleUiState(success = null, loading = false, error = f0_2.p0(application, e)) }
        }
    }
}
