/*
 * Server status load state, idle by default with no data and no error.
 */
package app.checkout

import com.fenremex.vpn.data.ServerStatusResponse

data class ServerStatusUiState(
    val loading: Boolean = false,
    val data: ServerStatusResponse? = null,
    val error: String? = null,
)
