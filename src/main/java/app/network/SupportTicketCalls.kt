package app.network

import app.logging.AppLogger
import com.fenremex.vpn.R
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import com.fenremex.vpn.data.SupportTicketDetailDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// The support view model's calls (support/*.kt), in the shape of VpnApiSuspendCall.kt.

suspend fun ApiClient.fetchSupportTickets(): List<SupportTicketDetailDto> =
    supportCall(Request.Builder().url(baseUrl + "/api/support/tickets").get(), ListSerializer(SupportTicketDetailDto.serializer()))

suspend fun ApiClient.fetchSupportTicketById(ticketId: String): SupportTicketDetailDto =
    supportCall(Request.Builder().url(baseUrl + "/api/support/tickets/$ticketId").get(), SupportTicketDetailDto.serializer())

suspend fun ApiClient.createSupportTicket(subject: String, body: String): SupportTicketDetailDto {
    val json = buildJsonObject { put("subject", subject); put("body", body) }.toString()
    return supportCall(
        Request.Builder().url(baseUrl + "/api/support/tickets").post(json.toRequestBody(mediaType)),
        SupportTicketDetailDto.serializer(),
    )
}

private suspend fun <T> ApiClient.supportCall(builder: Request.Builder, serializer: kotlinx.serialization.KSerializer<T>): T {
    applyAuthHeaders(builder)
    val request = builder.build()
    val tag = request.method
    val url = request.url.toString()
    AppLogger.logApiCall(tag, url)
    val raw = withContext(Dispatchers.IO) { readBody(request) }
    val env = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), raw)
    if (env.ok && env.data != null) {
        return json.decodeFromJsonElement(serializer, env.data)
    }
    throw ApiException(
        code = env.error?.code ?: "API_ERROR",
        message = env.error?.message ?: context.getString(R.string.api_invalid_response),
        method = tag,
        url = url,
    )
}
