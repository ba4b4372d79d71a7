package support

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The new-ticket form's actions (ScreenContent2's support card): edit the subject and the body,
// and send the ticket with both trimmed.

fun SupportViewModel.updateNewSubject(subject: String) = uiState.update { it.copy(newSubject = subject) }

fun SupportViewModel.updateNewBody(body: String) = uiState.update { it.copy(newBody = body) }

fun SupportViewModel.createTicket() {
    val state = uiState.value
    viewModelScope.launch { submitNewTicket(state.newSubject.trim(), state.newBody.trim()) }
}
