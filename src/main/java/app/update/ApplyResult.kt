package app.update

internal suspend fun MainViewModel.applyResult(result: app.quality.ManualSuggestionResult) {
    // Passes the manual suggestion result on to showSuggestionNotification.
    showSuggestionNotification(result)
}
