package app.update

import kotlinx.coroutines.CoroutineScope

/**
 * The config step of a connect, run on IO by MainActivity's connect (StartupLoadCoroutine) and by
 * awaitTunnelConnected: the catalog is made available, a config is provisioned for the selected
 * server and its protocol name, the one VpnTunnelService is started with, is returned. Any failure
 * comes back inside the Result.
 */
internal class ConnectPolicyCoroutine(
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Result<String> {
    override suspend fun invoke(scope: CoroutineScope): Result<String> = runCatching {
        viewModel.loadServerCatalog()
        viewModel.provisionConfig(viewModel.uiState.value.selectedServerOption).first
    }
}
