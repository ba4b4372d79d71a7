package app.update

internal suspend fun MainViewModel.toggleFlags(toggle: Boolean, forceOverride: Boolean) {
    // toggle becomes silent; forceOverride becomes userInitiated.
    syncConnection(silent = toggle, userInitiated = forceOverride)
}
