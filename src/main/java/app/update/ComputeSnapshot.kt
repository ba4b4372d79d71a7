package app.update

import kotlinx.coroutines.sync.withLock

internal suspend fun VpnViewModel.computeSnapshot(mode: ConnectionMode): app.quality.ResolveResult {
    // State is read before the lock is taken.
    val state = _uiState.value
    return manualSelectionGuard.withLock {
        val pref = appContainer.detectedServices
        pref.resolveSwitchTarget(
            mode,
            state.selectedServerOption,
            state.selectedProtocol,
            state.serverLoads.ifEmpty { null },
            state.pendingServerSuggestion.ifEmpty { null },
            appContainer.detectedServices.loadDetectedServices(),
        )
    }
}
