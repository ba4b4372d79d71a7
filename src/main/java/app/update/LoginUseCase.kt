/*
 * Signs in with email and password, then saves the returned tokens. It restores the cached
 * bootstrap, catalog and saved selections into the ui state, and then starts the view model's
 * polling, tunnel and sync work. Any failure other than cancellation clears the submitting flag
 * and sets an error message.
 */
package app.update

import android.os.Build
import app.logging.AppLogger
import app.network.BootstrapStore
import app.di.registerFcmToken
import app.vpn.CatalogRepository
import app.vpn.TunnelManager
import com.google.crypto.tink.shaded.protobuf.f0_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LoginUseCase(
    private val viewModel: MainViewModel,
    private val email: String,
    private val password: String,
) {
    suspend fun login() {
        // The old error is cleared before the network call, and both the success path and the
        // failure path reset loginSubmitting.
        viewModel.uiState.update { it.copy(loginSubmitting = true, error = null) }
        runCatching {
            AppLogger.logInfo("login start email=$email")
            // The device is named by manufacturer and model, for example "Google Pixel 7".
            val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
            val container = viewModel.appContainer
            val result = container.getRepository().login(
                email = email,
                password = password,
                deviceName = deviceName,
            )
            container.getVpnController().saveTokens(
                accessToken = result.accessToken,
                refreshToken = result.refreshToken,
            )
            val normalisedEmail = email.trim().lowercase()
            val cachedBootstrap = container.getBootstrapCache().load()
                ?.takeIf { it.email == normalisedEmail }
            val selection = container.getRegionStore().getSelection()
            val routing = container.getProtocolStore().getProtocol()
            val layout = container.getConnectionModeStore().getMode(container.getRegionStore())
            // The layout is pushed into the manager before its connectionState is read in the
            // state update below.
            container.getBrivoNoManager().updateConnectionState(layout)
            // The bootstrap is published globally only when the cache matched the account.
            cachedBootstrap?.let { BootstrapStore.bootstrap.value = it.bootstrap }
            val catalog = container.getCacheStore().loadCatalog()
            catalog?.let { CatalogRepository.load(it) }
            // Without a cached catalog the state shows loading. With one, the revision is bumped,
            // for example from 4 to 5.
            viewModel.uiState.update { state ->
                state.copy(
                    loginSubmitting = false,
                    email = email,
                    loggedIn = true,
                    bootstrap = cachedBootstrap?.bootstrap,
                    regionSelection = selection,
                    connectionMode = layout,
                    brivoNoState = container.getBrivoNoManager().connectionState,
                    selectedProtocol = routing,
                    selectedServerOption = container.getServerOptionStore().getOption(),
                    catalogLoading = catalog == null,
                    catalogLoaded = catalog != null,
                    catalogRevision = if (catalog != null) state.catalogRevision + 1 else state.catalogRevision,
                )
            }
            viewModel.refreshState()
            if (container.getVpnController().isLoggedIn()) {
                // This is launched in the container's scope, so login goes on without waiting for
                // token registration.
                container.scope.launch { container.registerFcmToken() }
            }
            // The flag tells the refresh whether cached bootstrap data was already applied.
            viewModel.refreshBootstrap(cachedBootstrap != null)
            viewModel.startServerLoadPolling()
            // The stored shortcut usage is shown before the first sync.
            viewModel.applyNotice()
            TunnelManager.start(viewModel.appContext)
            viewModel.startNewsPolling()
            viewModel.refreshProviderConfig()
            viewModel.refreshAccount()
            viewModel.startBackgroundSync()
            // onLoginCompleted runs only after the initial sync has finished.
            viewModel.awaitInitialSync()
            viewModel.onLoginCompleted()
        }.onFailure {
            // Cancellation is rethrown so that runCatching does not swallow coroutine
            // cancellation.
            if (it is CancellationException) throw it
            AppLogger.logError("login failed: ${f0_2.n0(viewModel.appContext, it)}", it)
            val message = f0_2.p0(viewModel.appContext, it)
            viewModel.uiState.update { state ->
                state.copy(loginSubmitting = false, error = message)
            }
        }
    }
}
