package app.update

/**
 * Runs after a failed connect in manual mode: the connection signals are handed to the
 * smart-connect manager, and when it finds a better server the suggestion is offered as a
 * notification.
 */
internal suspend fun ConfigSyncCoroutine(owner: MainViewModel) {
    val state = owner.uiState.value
    val manager = owner.appContainer.getBrivoNoManager()
    val result = manager.buildImprovementSuggestion(
        protocol = state.selectedProtocol,
        current = state.selectedServerOption,
        detectedServices = manager.loadDetectedServices(),
        signals = owner.diagnoseConnection(),
    ) ?: return
    owner.showSuggestionNotification(result)
}
