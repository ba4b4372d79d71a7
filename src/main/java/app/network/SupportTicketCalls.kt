/*
 * Support ticket calls on ApiClient: one GETs a ticket by its id, the other POSTs a new one. Both
 * pass the request builder and the ticket detail serializer to envelopeCall, which returns the
 * decoded ticket.
 */
package app.network

import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.SupportTicketDetailDto
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

// The support view model's calls (support/*.kt); the ticket list is VpnApiSuspendCall.kt's supportTickets().

suspend fun ApiClient.fetchSupportTicketById(ticketId: String): SupportTicketDetailDto =
    envelopeCall(Request.Builder().url(baseUrl + "/api/support/tickets/$ticketId").get(), SupportTicketDetailDto.serializer())

suspend fun ApiClient.createSupportTicket(subject: String, body: String): SupportTicketDetailDto {
    // buildJsonObject escapes quotes in the text, so subject Hi gives {"subject":"Hi","body":...}.
    val json = buildJsonObject { put("subject", subject); put("body", body) }.toString()
    return envelopeCall(
        Request.Builder().url(baseUrl + "/api/support/tickets").post(json.toRequestBody(mediaType)),
        SupportTicketDetailDto.serializer(),
    )
}
