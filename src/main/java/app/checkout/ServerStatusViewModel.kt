/*
 * Holds server status screen state together with the repository and cache that fetchServerStatus
 * reads and writes. hasLoaded is a plain flag that callers can use to track the first load.
 */
package app.checkout

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.network.ServerStatusCache
import com.fenremex.vpn.ChinaVpnApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ServerStatusViewModel(application: Application) : AndroidViewModel(application) {
    private val container = (application as ChinaVpnApplication).container
    val repository = container.getRepository()
    /**
     * The cast throws ClassCastException if monitor.value is not a ServerStatusCache.
     */
    val settings: ServerStatusCache = container.monitor.value as ServerStatusCache
    val uiState = MutableStateFlow(ServerStatusUiState())
    val stateFlow = uiState.asStateFlow()
    var hasLoaded = false

}
