/*
 * Resolves the switch target for a region layout from the ui state, inside connectMutex.
 */
package app.update

import kotlinx.coroutines.sync.withLock

internal suspend fun MainViewModel.computeSnapshot(mode: app.vpn.RegionLayout): app.quality.ResolveResult {
    // State is read before the lock, so it may predate any wait.
    val state = uiState.value
    return connectMutex.withLock {
        val pref = appContainer.getBrivoNoManager()
        pref.resolveSwitchTarget(
            mode,
            state.selectedProtocol,
            state.selectedServerOption,
            state.serverLoads.ifEmpty { null },
            state.serverAvailable.ifEmpty { null },
            appContainer.getBrivoNoManager().loadDetectedServices(),
        )
    }
}
