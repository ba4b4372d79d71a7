package app.vpn

import android.content.Context
import de.blinkt.openvpn.core.VpnStatus

/**
 * Brings ServiceFlags in line with the tunnel that is really up, before a reconnect and when a
 * signed-in session is restored: a "connected" flag with no AmneziaWG or OpenVPN tunnel running is
 * cleared, a running tunnel not yet flagged is marked connected and its service is kept in the
 * foreground.
 */
fun syncTunnelState(context: Context) {
    val up = TunnelManager.isUp() || VpnStatus.isVPNActive()
    if (up != ServiceFlags.connected.value) {
        ServiceFlags.setConnected(up)
    }
    ensureForeground(context)
}
