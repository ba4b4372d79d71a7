package app.update

internal suspend fun VpnViewModel.applyResult(result: app.quality.ManualSuggestionResult) {
    // Passes the manual suggestion result on to applyBrivoNoConfig.
    applyBrivoNoConfig(result)
}
