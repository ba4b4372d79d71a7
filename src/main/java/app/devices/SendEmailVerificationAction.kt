/*
 * Sends an email verification request and reports the outcome through the view model's loadState.
 * invoke first marks the state as loading. It then calls the repository's sendEmailVerification
 * with a normalized locale. Finally it replaces the state with either a success message or an
 * error message taken from string resources. A thrown failure also becomes an error message.
 */
package app.devices

import android.app.Application
import app.di.StringResources
import app.network.sendEmailVerification
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.EmailVerificationSendRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SendEmailVerificationAction(
    private val viewModel: ReferralViewModel,
    private val locale: String?,
    private val application: Application,
) {

    suspend fun invoke(coroutineScope: CoroutineScope) {
        // The whole state is replaced, so any earlier success or error text is cleared while the
        // request runs.
        viewModel.loadState.update { SimpleUiState(loading = true) }
        runCatching {
            // A blank or whitespace-only locale is sent as null.
            viewModel.apiClient.sendEmailVerification(
                EmailVerificationSendRequest(locale = locale?.trim()?.takeIf { it.isNotBlank() }),
            )
        }.onSuccess { response ->
            val message = when {
                // alreadyVerified is checked first, so a response with both flags true shows the
                // already-verified text.
                response.alreadyVerified -> application.getString(StringResources.email_verify_already)
                response.sent -> application.getString(StringResources.email_verify_sent)
                else -> application.getString(StringResources.email_verify_error)
            }
            // Either flag counts as success; with both false, email_verify_error goes into error
            // and success stays null.
            val ok = response.alreadyVerified || response.sent
            viewModel.loadState.update {
                SimpleUiState(
                    loading = false,
                    success = if (ok) message else null,
                    error = if (ok) null else message,
                )
            }
        }.onFailure { failure ->
            viewModel.loadState.update {
                // The failure text comes from f0_2.p0, which is given the application and the
                // throwable.
                SimpleUiState(
                    loading = false,
                    success = null,
                    error = f0_2.p0(application, failure),
                )
            }
        }
    }
}
