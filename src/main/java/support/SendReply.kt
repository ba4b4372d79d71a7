/*
 * Posts a reply, then refetches that ticket and the full list so both show the new message;
 * submitting stays true for the whole sequence.
 */
package support

import android.app.Application
import app.network.supportTickets
import app.network.fetchSupportTicketById
import app.network.postSupportMessage
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.SupportTicketDetailDto
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun SupportViewModel.sendReply(ticket: SupportTicketDetailDto, body: String) {
    uiState.update { it.copy(error = null, submitting = true) }
    try {
        // The body is wrapped in a JSON object, so a body of hi is sent as {"body":"hi"}.
        container.getRepository().postSupportMessage(ticket.id, buildJsonObject { put("body", body) }.toString())
        val detail = container.getRepository().fetchSupportTicketById(ticket.id)
        val list = container.getRepository().supportTickets()
        uiState.update {
            it.copy(
                tickets = list,
                selectedTicket = detail,
                replyBody = "",
                submitting = false,
            )
        }
    } catch (e: Throwable) {
        // If the post succeeds but a refetch throws, the message is already sent, yet replyBody
        // keeps its text and the error is shown.
        uiState.update { it.copy(submitting = false, error = f0_2.p0(getApplication<Application>(), e)) }
    }
}
