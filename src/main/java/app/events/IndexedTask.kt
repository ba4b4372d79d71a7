package app.events

import app.logging.AppLogger
import app.vpn.ServiceFlags
import org.amnezia.awg.backend.Tunnel

/**
 * A task posted to the main looper; [index] says what it does with [payload].
 * 12: a new state of the AmneziaWG tunnel ([payload] is its Tunnel.State). A tunnel that went
 * down while the app showed it connected clears the connected flag; coming up is left to the
 * service, which marks the connection once it sees the tunnel up.
 */
class IndexedTask(
    private val index: Int,
    private val payload: Any?,
) : Runnable {
    override fun run() {
        when (index) {
            12 -> {
                val state = payload as Tunnel.State
                AppLogger.logInfo("AmneziaWG tunnel state: $state")
                if (state == Tunnel.State.DOWN && ServiceFlags.connected.value) {
                    ServiceFlags.setConnected(connected = false)
                }
            }
        }
    }
}
