package app.network

import com.fenremex.vpn.data.BootstrapResponse
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The bootstrap of the signed-in account and the WireGuard peer endpoint of the last provisioned
 * config, shared by the view model, the notification and the tunnel code.
 */
object BootstrapStore {
    val bootstrap = MutableStateFlow<BootstrapResponse?>(null)
    val endpoint = MutableStateFlow<String?>(null)
}
