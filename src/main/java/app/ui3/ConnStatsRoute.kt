package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.checkout.ServerStatusViewModel
import app.checkout.fetchServerStatus
import app.vpn.LocationItem
import app.vpn.VpnProtocol
import com.google.crypto.tink.shaded.protobuf.r0_2

/**
 * "connection_stats" (AppUiUtils.ProtocolSelectionPanel): the first-commit page (ConnStatsContent,
 * variant 0) over the server status view model's state, loaded once on entry, on the screens'
 * background.
 */
@Composable
fun ConnStatsRoute(vpnConnected: Boolean, connecting: Boolean, disconnecting: Boolean, location: LocationItem, protocol: VpnProtocol,
                   viewModel: ServerStatusViewModel) {
    val state = viewModel.stateFlow.collectAsState()
    LaunchedEffect(viewModel) { viewModel.fetchServerStatus(false) }
    r0_2.t(Modifier) {
        ConnStatsContent(vpnConnected, connecting, disconnecting, location, protocol, state)(this, currentComposer, 0)
    }
}
