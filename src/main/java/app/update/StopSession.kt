package app.update

internal suspend fun MainViewModel.stopSession() {
    // Server load polling restarts only after endSession succeeds; failures are dropped.
    runCatching { appContainer.sessionApi.endSession(appContainer.sessionInfo()) }
        .onSuccess { startServerLoadPolling() }
}
