/*
 * Fetches one ticket's detail into the shared UI state, with the loading flag set while the
 * repository call runs.
 */
package support

import android.app.Application
import app.network.fetchSupportTicketById
import com.google.crypto.tink.shaded.protobuf.f0_2
import kotlinx.coroutines.flow.update

suspend fun SupportViewModel.loadTicketDetail(ticketId: String) {
    // Hides the new-ticket form so the detail shows; on failure, selectedTicket keeps its old
    // value.
    uiState.update { it.copy(loading = true, error = null, showNewTicket = false) }
    try {
        val detail = container.getRepository().fetchSupportTicketById(ticketId)
        uiState.update { it.copy(loading = false, selectedTicket = detail) }
    } catch (e: Throwable) {
        uiState.update { it.copy(loading = false, error = f0_2.p0(getApplication<Application>(), e)) }
    }
}
