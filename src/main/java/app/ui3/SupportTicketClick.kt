package app.ui3

import androidx.lifecycle.viewModelScope
import com.fenremex.vpn.data.SupportTicketSummaryDto
import kotlinx.coroutines.launch
import support.SupportViewModel
import support.loadTicketDetail

/**
 * A ticket row's click (SupportTicketItemLambda): opens the ticket, loading its detail in the view
 * model's scope. This is SupportTicketActionLambda's mode 0; that file stays out of the build, as
 * its mode 1 is OkHttp's internal HTTP/2 reader loop, which the minifier merged into it.
 */
class SupportTicketClick(private val viewModel: SupportViewModel, private val ticket: SupportTicketSummaryDto) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.loadTicketDetail(ticket.id) }
    }
}
