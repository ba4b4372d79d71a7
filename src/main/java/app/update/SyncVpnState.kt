package app.update

import android.app.Application
import app.network.BootstrapStore
import app.text.HashCombiner
import app.vpn.CatalogRepository
import app.vpn.TunnelManager
import app.vpn.syncTunnelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Restores a signed-in session when the view model is created: the cached bootstrap, catalog and
 * stored choices go into the ui state, then the same start as after a login follows.
 */
internal suspend fun MainViewModel.syncVpnState(scope: CoroutineScope) {
    // Returns early, changing no state, when no session is stored.
    if (!withContext(Dispatchers.IO) { appContainer.getVpnController().isLoggedIn() }) return
    val session = withContext(Dispatchers.IO) { appContainer.getBootstrapCache().load() }
    // A null bootstrap or catalog leaves the cached values as they were.
    session?.let { BootstrapStore.bootstrap.value = it.bootstrap }
    val catalog = withContext(Dispatchers.IO) { appContainer.getCacheStore().loadCatalog() }
    catalog?.let { CatalogRepository.load(it) }
    val settings = appContainer.getRegionStore().getSelection()
    val serverOption = appContainer.getServerOptionStore().getOption()
    // The mode is resolved before it is applied to the smart-connect manager.
    val mode = appContainer.getConnectionModeStore().getMode(appContainer.getRegionStore())
    appContainer.getBrivoNoManager().updateConnectionState(mode)
    val protocol = appContainer.getProtocolStore().getProtocol()
    // A null catalog sets catalogLoading and keeps catalogRevision. A null session keeps the old
    // email but clears bootstrap.
    uiState.update { state ->
        state.copy(
            email = session?.email ?: state.email,
            loggedIn = true,
            bootstrap = session?.bootstrap,
            regionSelection = settings,
            connectionMode = mode,
            brivoNoState = appContainer.getBrivoNoManager().connectionState,
            selectedServerOption = serverOption,
            selectedProtocol = protocol,
            catalogLoading = catalog == null,
            catalogLoaded = catalog != null,
            catalogRevision = if (catalog != null) state.catalogRevision + 1 else state.catalogRevision,
        )
    }
    refreshState()
    // The tunnel may still be up from before; the flags are read again from the service.
    updateFeatureFlags()
    // Tells the refresh whether a cached bootstrap was already applied.
    refreshBootstrap(session != null)
    // The stored shortcut usage is shown before the first sync.
    applyNotice()
    TunnelManager.start(getApplication<Application>())
    // A sync failure is passed to HashCombiner with its message. It does not stop the pollers
    // below.
    runCatching { syncTunnelState(getApplication<Application>()) }
        .onFailure { HashCombiner.logPrefixed("session restore syncVpn: ", it.message) }
    startNewsPolling()
    refreshAccount()
    refreshProviderConfig()
    startServerLoadPolling()
    startBackgroundSync()
    refreshCatalogOnce()
}
