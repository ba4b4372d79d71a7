package app.network

import com.fenremex.vpn.R
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import com.fenremex.vpn.data.EmailVerificationSendRequest
import com.fenremex.vpn.data.EmailVerificationSendResponse
import kotlinx.serialization.json.JsonElement

// The account e-mail verification call, written like MainViewModelCalls.kt's POSTs: the
// ApiEnvelope is unwrapped and its data decoded, or ApiException is thrown with the envelope's
// error (or a generic one).

/**
 * Asks the server to send the verification e-mail. The path is not in the recovered sources: named
 * after the request.
 */
suspend fun ApiClient.sendEmailVerification(request: EmailVerificationSendRequest): EmailVerificationSendResponse {
    val path = "/api/mobile/me/email/verification"
    val body = json.encodeToString(EmailVerificationSendRequest.serializer(), request)
    val raw = sendAuthorized(path, body)
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(EmailVerificationSendResponse.serializer(), env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = "POST",
        url = baseUrl + path,
    )
}
