package app.network

import app.logging.AppLogger
import com.fenremex.vpn.R
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import okhttp3.Request

// The calls written for this build (CheckoutCalls, MainViewModelCalls, SupportTicketCalls) go
// through these, with the envelope handling of VpnApiSuspendCall.kt's calls.

/** Sends [builder]'s request with the auth headers and returns the envelope's data. */
internal suspend fun <T> ApiClient.envelopeCall(builder: Request.Builder, serializer: KSerializer<T>): T {
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    return unwrapEnvelope(raw, serializer, tag, url)
}

/** The data of the ApiEnvelope [raw], or ApiException with its error (or a generic one). */
internal fun <T> ApiClient.unwrapEnvelope(raw: String, serializer: KSerializer<T>, method: String? = null, url: String? = null): T {
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(serializer, env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = method,
        url = url,
    )
}
