package app.update

import kotlinx.coroutines.flow.update

/**
 * The server-suggestion check of startSuggestionCheck. A suggestion the user asked for is shown on
 * the main screen at once; one found in the background is offered as a notification.
 */
internal suspend fun RestartCoroutine(owner: MainViewModel, userInitiated: Boolean) {
    val state = owner.uiState.value
    val manager = owner.appContainer.getBrivoNoManager()
    val result = manager.buildImprovementSuggestion(
        protocol = state.selectedProtocol,
        current = state.selectedServerOption,
        detectedServices = manager.loadDetectedServices(),
        signals = owner.diagnoseConnection(),
    ) ?: return
    if (userInitiated) {
        owner.uiState.update { it.copy(pendingServerSuggestion = result.suggestion) }
    } else {
        owner.showSuggestionNotification(result)
    }
}
