/*
 * Immutable support-screen snapshot, changed only by copies inside uiState.update: ticket list,
 * open ticket, form text, error and busy flags.
 */
package support

import com.fenremex.vpn.data.SupportTicketDetailDto
import com.fenremex.vpn.data.SupportTicketSummaryDto

data class SupportUiState(
    val loading: Boolean,
    val tickets: List<SupportTicketSummaryDto>,
    val selectedTicket: SupportTicketDetailDto?,
    val error: String?,
    val showNewTicket: Boolean,
    val newSubject: String,
    val newBody: String,
    val replyBody: String,
    val submitting: Boolean,
)
