package app.update

/**
 * Returns loadServerCatalog's result for the given session id.
 */
internal suspend fun VpnViewModel.sessionKeyLoad(sessionId: String) : String {
    val apiId = _uiState.value.selectedProtocol.apiId
    return loadServerCatalog(sessionId)
}
