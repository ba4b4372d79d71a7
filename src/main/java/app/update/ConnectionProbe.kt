package app.update

import app.quality.QualityContext

/**
 * The connection-quality reporter's probe: the context its samples are recorded under, or null
 * while no tunnel is up, so no sample is taken.
 */
internal class ConnectionProbe(private val viewModel: MainViewModel) : suspend () -> QualityContext? {
    override suspend fun invoke(): QualityContext? =
        if (viewModel.uiState.value.vpnConnected) viewModel.buildConnectionParams() else null
}
