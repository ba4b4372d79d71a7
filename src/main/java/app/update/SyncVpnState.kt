package app.update

import android.app.Application
import app.text.HashCombiner
import app.vpn.CatalogRepository
import app.vpn.TunnelManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun VpnViewModel.syncVpnState(scope: CoroutineScope) {
    // Returns early, changing no state, when the stored session does not load.
    if (!withContext(Dispatchers.IO) { appContainer.session.load() }) return
    val session = withContext(Dispatchers.IO) { appContainer.connection.getBootstrap() }
    // A null bootstrap or catalog leaves the cached values as they were.
    session?.let { BootstrapCache.state.value = it.bootstrap }
    val catalog = withContext(Dispatchers.IO) { appContainer.serverList.fetch() }
    catalog?.let { CatalogRepository.load(it) }
    val settings = appContainer.connectionPrefs.load()
    val serverOption = appContainer.serverPrefs.load()
    // The mode is resolved before it is applied to detectedServices.
    val mode = appContainer.modeResolver.resolve(appContainer.connectionPrefs)
    appContainer.detectedServices.setMode(mode)
    val protocol = appContainer.protocolPrefs.load()
    // A null catalog sets catalogLoadFailed and keeps catalogLoadCount. A null session keeps the
    // old sessionId but clears bootstrap.
    _uiState.update { state ->
        state.copy(
            sessionId = session?.sessionId ?: state.sessionId,
            isSessionReady = true,
            bootstrap = session?.bootstrap,
            connectionSettings = settings,
            connectionMode = mode,
            detectionState = appContainer.detectedServices.detectionState,
            selectedServerOption = serverOption,
            selectedProtocol = protocol,
            catalogLoadFailed = catalog == null,
            catalogLoaded = catalog != null,
            catalogLoadCount = if (catalog != null) state.catalogLoadCount + 1 else state.catalogLoadCount,
        )
    }
    applySessionState()
    restoreConnectionState()
    setSessionActive(session != null)
    observeVpnState()
    val settingsStore = appContainer.settingsStore
    applySettings(settingsStore.read(settingsStore.key))
    TunnelManager.teardown(getApplication<Application>())
    // A sync failure is passed to HashCombiner with its message. It does not stop the pollers
    // below.
    runCatching { AppUiUtils.syncVpnState(getApplication<Application>()) }
        .onFailure { HashCombiner.combine("session restore syncVpn: ", it.message) }
    startDeviceSlotPolling()
    refreshNewsBadge()
    startNewsPolling()
    startServerLoadPolling()
    refreshState()
    refreshCatalog()
}
