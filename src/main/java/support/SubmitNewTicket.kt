/*
 * Creates a ticket and reloads the list; on success it closes the new-ticket form and empties its
 * fields.
 */
package support

import android.app.Application
import app.network.supportTickets
import app.network.createSupportTicket
import com.google.crypto.tink.shaded.protobuf.f0_2
import kotlinx.coroutines.flow.update

suspend fun SupportViewModel.submitNewTicket(subject: String, body: String) {
    uiState.update { it.copy(error = null, submitting = true) }
    try {
        // Only the list is refetched; the created ticket is not selected, so selectedTicket keeps
        // its current value.
        container.getRepository().createSupportTicket(subject, body)
        val list = container.getRepository().supportTickets()
        uiState.update {
            it.copy(
                tickets = list,
                showNewTicket = false,
                newSubject = "",
                newBody = "",
                submitting = false,
            )
        }
    } catch (e: Throwable) {
        // Subject and body keep their text on failure; only submitting and error change.
        uiState.update { it.copy(submitting = false, error = f0_2.p0(getApplication<Application>(), e)) }
    }
}
