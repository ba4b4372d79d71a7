/*
 * Shows state.snackbarMessage and suspends until the snackbar is dismissed, then calls onDone; it
 * does neither when the message is null.
 */
package app.bootstrap.screens

import androidx.compose.material3.SnackbarHostState
import app.update.MainUiState

suspend fun SnackbarHostState.sendTokenAction(state: MainUiState, onDone: () -> Unit) {
    val token = state.snackbarMessage ?: return
    showSnackbar(token)
    onDone()
}
