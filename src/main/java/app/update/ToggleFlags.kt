package app.update

internal suspend fun VpnViewModel.toggleFlags(toggle: Boolean, forceOverride: Boolean) {
    // toggle becomes isConnected; forceOverride becomes isConnecting.
    syncConnection(isConnected = toggle, isConnecting = forceOverride)
}
