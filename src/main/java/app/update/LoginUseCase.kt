package app.update

import android.os.Build
import app.logging.AppLogger
import app.network.BootstrapStore
import app.vpn.CatalogRepository
import app.vpn.TunnelBackend
import com.google.crypto.tink.shaded.protobuf.f0_2
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LoginUseCase(
    private val viewModel: MainViewModel,
    private val email: String,
    private val password: String,
) {
    suspend fun login() {
        viewModel.uiState.update { it.copy(loginSubmitting = true, error = null) }
        runCatching {
            AppLogger.logInfo("login start email=$email")
            // Manufacturer and model joined by one space.
            val deviceId = "${Build.MANUFACTURER} ${Build.MODEL}"
            val container = viewModel.appContainer
            val result = container.repository.login(
                email = email,
                password = password,
                deviceId = deviceId,
            )
            container.vpnController.saveTokens(
                access = result.accessToken,
                refresh = result.refreshToken,
            )
            // The bootstrap cache is reused only when stored for this email after trimming and
            // lowercasing, while ui state keeps the email as typed.
            val normalisedEmail = email.trim().lowercase()
            val cachedBootstrap = container.settings.loadBootstrapCache()
                ?.takeIf { it.email == normalisedEmail }
            val selection = container.selectionStore.load()
            val routing = container.routingStore.load()
            val layout = container.layoutResolver.resolve(container.selectionStore)
            container.vpnManager.setLayout(layout)
            cachedBootstrap?.let { BootstrapStore.bootstrap.value = it.bootstrap }
            val catalog = container.catalogCache.loadCatalog()
            // Without a cached catalog the repository is left untouched and catalogLoading stays
            // true.
            catalog?.let { CatalogRepository.load(it) }
            viewModel.uiState.update { state ->
                state.copy(
                    loginSubmitting = false,
                    email = email,
                    loggedIn = true,
                    bootstrap = cachedBootstrap?.bootstrap,
                    selection = selection,
                    layout = layout,
                    connectionStatus = container.vpnManager.status,
                    routing = routing,
                    selectedOption = container.optionStore.load(),
                    catalogLoading = catalog == null,
                    catalogLoaded = catalog != null,
                    catalogVersion = if (catalog != null) state.catalogVersion + 1 else state.catalogVersion,
                )
            }
            viewModel.refreshState()
            // Registration runs on the container scope, so this call does not wait for it.
            if (container.vpnController.hasTokens()) {
                container.scope.launch { FcmTokenRegistration(container) }
            }
            // Tells the refresh whether a cached bootstrap was already applied.
            viewModel.refreshBootstrap(cachedBootstrap != null)
            viewModel.startServerLoadPolling()
            val flagStore = container.featureFlagStore
            viewModel.updateFeatureFlags(flagStore.read(flagStore.prefs))
            TunnelBackend.initialize(viewModel.appContext)
            viewModel.startNewsPolling()
            viewModel.refreshProviderConfig()
            viewModel.refreshAccount()
            viewModel.startBackgroundSync()
            viewModel.awaitInitialSync()
            // Completion is signalled only after the initial sync has been awaited.
            viewModel.onLoginCompleted()
        }.onFailure {
            AppLogger.logError("login failed: ${f0_2.n0(viewModel.appContext, it)}", it)
            val message = f0_2.p0(viewModel.appContext, it)
            viewModel.uiState.update { state ->
                state.copy(loginSubmitting = false, error = message)
            }
        }
    }
}
