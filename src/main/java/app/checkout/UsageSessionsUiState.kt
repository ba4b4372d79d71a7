package app.checkout

/**
 * Sessions is a non-null list, so "no sessions" is an empty list.
 */
data class UsageSessionsUiState(
    val loading: Boolean,
    val sessions: List<VpnSessionDto>,
    val error: String?,
)
