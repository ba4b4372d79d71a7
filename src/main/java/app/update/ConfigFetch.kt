package app.update

internal suspend fun VpnViewModel.configFetch(index: Int): Any? {
    val pref = appContainer.detectedServices
    return when (index) {
        // Index 0 gives the recommendation TTL in seconds, or 120 if no smart config.
        0    -> pref.fetchSmartConfig()?.recommendationTtlSec ?: 120
        else -> {
            val state = _uiState.value
            // Any other index returns null outside Smart mode.
            if (state.connectionMode !is ConnectionMode.Smart) return null
            pref.fetchRecommendation(
                state.selectedServerOption,
                state.selectedProtocol,
                pref.loadDetectedServices(),
                buildRecommendationContext(),
            )
        }
    }
}
