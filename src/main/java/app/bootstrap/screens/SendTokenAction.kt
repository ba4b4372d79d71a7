package app.bootstrap.screens

import J.F1_2
import app.update.MainUiState

suspend fun F1_2.sendTokenAction(state: MainUiState, onDone: () -> Unit) {
    // With no snackbar message, nothing is sent and onDone never runs.
    val token = state.snackbarMessage ?: return
    F1_2.b(this, token)
    onDone()
}
