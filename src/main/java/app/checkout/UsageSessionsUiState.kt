/*
 * Usage sessions load state, idle by default with an empty list and no error.
 */
package app.checkout

import com.fenremex.vpn.data.UsageSessionDto

data class UsageSessionsUiState(
    val loading: Boolean = false,
    val sessions: List<UsageSessionDto> = emptyList(),
    val error: String? = null,
)
