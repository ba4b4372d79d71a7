/*
 * Gives the AmneziaWG backend the fixed tunnel name "acmevpn" and posts each reported state change
 * to the main thread.
 */
package app.vpn

import app.events.IndexedTask
import org.amnezia.awg.backend.Tunnel

internal class AmneziaTunnel : Tunnel {
    override fun getName(): String = "acmevpn"

    override fun onStateChange(newState: Tunnel.State) {
        TunnelManager.mainHandler.post(IndexedTask(12, newState))
    }
}
