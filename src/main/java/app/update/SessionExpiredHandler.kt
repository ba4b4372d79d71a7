package app.update

import com.fenremex.vpn.R
import app.logging.AppLogger
import app.network.BootstrapStore
import app.vpn.CatalogRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears the stored session, settings and cached catalog data after the session
 * has expired and resets the ui state with the session-expired message.
 */
internal class SessionExpiredHandler(private val viewModel: MainViewModel) {

    suspend fun handleSessionExpired() {
        // Runs DisconnectTunnelAlt on the IO dispatcher and waits for it before cleanup starts.
        withContext(Dispatchers.IO, DisconnectTunnelAlt(viewModel, null).asBlock<Any?>())
        // The first failing step abandons the remaining cleanup, but the ui state below is still
        // reset.
        runCatching {
            val container = viewModel.appContainer
            container.getVpnController().clear()
            container.getBootstrapCache().prefs.edit().clear().apply()
            container.getCacheStore().prefs.edit().clear().apply()
            BootstrapStore.bootstrap.value = null
            BootstrapStore.endpoint.value = null
            CatalogRepository.continents = emptyList()
            CatalogRepository.countries = emptyList()
            CatalogRepository.options = emptyMap()
            CatalogRepository.allOptions = emptyList()
        }.onFailure { AppLogger.logError("handleSessionExpired cleanup failed", it) }

        // Fresh state: only the email survives the expired session.
        viewModel.uiState.value = MainUiState(
            email = viewModel.uiState.value.email,
            snackbarMessage = viewModel.appContext.getString(R.string.error_session_expired),
            sessionExpired = true,
        )
    }
}
