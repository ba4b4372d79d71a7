/*
 * Stops the VPN by signalling the tunnel service and the managers, then polls until every
 * connection indicator reports down or a deadline passes. It finally forces the connected flag off
 * so the UI cannot stay stuck in a connected state.
 */
package app.update

import android.app.Application
import android.content.Intent
import app.logging.AppLogger
import app.logging.LogStore
import app.vpn.ServiceFlags
import app.vpn.TunnelManager
import app.vpn.VpnManager
import com.fenremex.vpn.vpn.VpnTunnelService
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.delay
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun disconnectVpn(application: Application) = runCatching {
    VpnManager.prepareDisconnect(application)
    application.startService(
        Intent(application, VpnTunnelService::class.java).setAction("com.fenremex.vpn.DISCONNECT")
    )
    TunnelManager.teardown(application, 0L)
    VpnManager.disconnect(application)
    ServiceFlags.setConnected(false)

    // Polls every 250 ms for at most 12 seconds, which is roughly 48 checks.
    val deadline = System.currentTimeMillis() + 12_000L
    while (System.currentTimeMillis() < deadline &&
        (ServiceFlags.connected.value
            || TunnelManager.isUp()
            || VpnStatus.isVPNActive())) {
        delay(250)
    }

    if (TunnelManager.isUp()
        || VpnStatus.isVPNActive()) {
        AppLogger.logWarning("disconnect: tunnel still up after timeout — forcing UI reset")
        ServiceFlags.setConnected(false)
    }
}.onFailure { e ->
    if (e is CancellationException) throw e
    AppLogger.logError("disconnect failed: ${e.message}", e)
    LogStore.log("ERROR", "disconnect: ${e.message}", e)
    ServiceFlags.setConnected(false)
}
