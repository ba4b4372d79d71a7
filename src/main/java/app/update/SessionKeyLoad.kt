package app.update

/**
 * Returns awaitTunnelConnected's result for the given target option id.
 */
internal suspend fun MainViewModel.sessionKeyLoad(targetId: String) : Boolean {
    return awaitTunnelConnected(targetId)
}
