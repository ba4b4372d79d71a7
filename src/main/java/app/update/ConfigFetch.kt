/*
 * Returns a value by index: the recommendation TTL, or a manual-mode improvement suggestion.
 */
package app.update

internal suspend fun MainViewModel.configFetch(index: Int): Any? {
    val pref = appContainer.getBrivoNoManager()
    return when (index) {
        // Gives 120 when the smart config or its TTL is null.
        0    -> pref.fetchSmartConfig()?.recommendationTtlSec ?: 120
        else -> {
            val state = uiState.value
            // Any other index returns null outside manual mode.
            if (state.connectionMode !is app.vpn.Manual) return null
            // Uses diagnoseConnection's result with the stored selection.
            pref.buildImprovementSuggestion(
                state.selectedProtocol,
                state.selectedServerOption,
                pref.loadDetectedServices(),
                diagnoseConnection(),
            )
        }
    }
}
