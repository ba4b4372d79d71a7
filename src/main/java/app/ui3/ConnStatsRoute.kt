package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.checkout.ServerStatusViewModel
import app.vpn.LocationItem
import app.vpn.VpnProtocol
import com.google.crypto.tink.shaded.protobuf.r0_2
import kotlinx.coroutines.CoroutineScope

/**
 * "connection_stats" (AppUiUtils.ProtocolSelectionPanel): the first-commit page (ConnStatsContent,
 * variant 0) over the server status view model's state, on the screens' background. On entry
 * ServerStatusLoadCoroutine shows the cached status and fetches a new one when it is missing or
 * older than 15 minutes.
 */
@Composable
fun ConnStatsRoute(vpnConnected: Boolean, connecting: Boolean, disconnecting: Boolean, location: LocationItem, protocol: VpnProtocol,
                   viewModel: ServerStatusViewModel) {
    val state = viewModel.stateFlow.collectAsState()
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(viewModel, ServerStatusLoadCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    r0_2.t(Modifier) {
        ConnStatsContent(vpnConnected, connecting, disconnecting, location, protocol, state)(this, currentComposer, 0)
    }
}
