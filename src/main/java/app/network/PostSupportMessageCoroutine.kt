/*
 * Posts a JSON message to a support ticket and decodes the reply envelope into a message DTO.
 * fetchJson already throws for non-2xx statuses, so this code only handles failures reported
 * inside the envelope.
 */
package app.network

import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ApiEnvelope
import com.fenremex.vpn.data.SupportTicketMessageDto
import kotlinx.serialization.json.JsonElement
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun ApiClient.postSupportMessage(
    ticketId: String,
    bodyJson: String
): SupportTicketMessageDto {
    val builder = Request.Builder()
    builder.url(baseUrl + "/api/support/tickets/$ticketId/messages")
    builder.method("POST", bodyJson.toRequestBody(mediaType))
    builder.header("Content-Type", "application/json")
    applyAuthHeaders(builder)
    val request = builder.build()
    val response = fetchJson(request)
    val envelope = json.decodeFromString(ApiEnvelope.serializer(JsonElement.serializer()), response)
    // A reply counts only when ok is true and data is present. An ok reply with null data also
    // falls through to the exception below, as API_ERROR with the localized invalid-response text
    // unless the envelope carries its own error.
    if (envelope.ok) {
        val data = envelope.data
        if (data != null) {
            return json.decodeFromJsonElement(SupportTicketMessageDto.serializer(), data)
        }
    }
    val error = envelope.error
    throw ApiException(
        code = error?.code ?: "API_ERROR",
        message = error?.message ?: context.getString(com.fenremex.vpn.R.string.api_invalid_response),
        method = request.method,
        url = request.url.toString()
    )
}
