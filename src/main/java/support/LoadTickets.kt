/*
 * Refreshes the ticket list in the shared UI state, with the loading flag set while the repository
 * call runs.
 */
package support

import android.app.Application
import app.network.supportTickets
import com.google.crypto.tink.shaded.protobuf.f0_2
import kotlinx.coroutines.flow.update

suspend fun SupportViewModel.loadTickets() {
    uiState.update { it.copy(loading = true, error = null) }
    try {
        val list = container.getRepository().supportTickets()
        uiState.update { it.copy(loading = false, tickets = list) }
    } catch (e: Throwable) {
        // On failure the previous tickets list stays in place, and only the error text is set.
        uiState.update { it.copy(loading = false, error = f0_2.p0(getApplication<Application>(), e)) }
    }
}
