/*
 * Holds the support screen's state and repository container; the package's suspend extensions and
 * these methods write uiState, while the UI reads the read-only state.
 */
package support

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.fenremex.vpn.ChinaVpnApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SupportViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The cast requires the app's own Application subclass; any other Application throws
     * ClassCastException when the view model is built.
     */
    internal val container = (application as ChinaVpnApplication).container

    internal val uiState = MutableStateFlow(
        SupportUiState(
            loading = false,
            tickets = emptyList(),
            selectedTicket = null,
            error = null,
            showNewTicket = false,
            newSubject = "",
            newBody = "",
            replyBody = "",
            submitting = false,
        ),
    )
    val state = uiState.asStateFlow()

    fun clearError() {
        uiState.update { it.copy(error = null) }
    }

    fun setNewTicketVisible(visible: Boolean) {
        // Opening the form deselects the ticket; closing it keeps the current selection.
        uiState.update { it.copy(showNewTicket = visible, error = null, selectedTicket = if (visible) null else it.selectedTicket) }
    }

    fun clearReplyBody() {
        // Also clears selectedTicket, not only the reply text.
        uiState.update { it.copy(replyBody = "", selectedTicket = null) }
    }
}
