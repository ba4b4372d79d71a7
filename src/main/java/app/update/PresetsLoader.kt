package app.update

import app.network.brivoNoPresets
import kotlinx.coroutines.flow.update

/**
 * Loads the smart-connect preset list and stores it in ui state. Failures are ignored.
 */
internal class PresetsLoader(private val viewModel: MainViewModel) {

    suspend fun loadPresets() {
        // Any exception or a null response leaves the current shortcut entries unchanged.
        val response = runCatching { viewModel.appContainer.getRepository().brivoNoPresets() }
            .getOrNull() ?: return
        viewModel.uiState.update { it.copy(brivoNoPresets = response.presets) }
    }
}
