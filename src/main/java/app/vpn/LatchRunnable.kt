package app.vpn

import app.text.HashCombiner
import java.util.concurrent.CountDownLatch
import org.amnezia.awg.backend.Tunnel

/**
 * Main-thread step of TunnelManager.teardown. Kind 0 (the only one posted) brings the AmneziaWG
 * tunnel down when a backend exists; a failure is only logged. The latch, when there is one, is
 * counted down afterwards.
 */
internal class LatchRunnable(
    private val latch: CountDownLatch?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 0) {
            runCatching {
                TunnelManager.backend?.setState(TunnelManager.tunnel ?: TunnelManager.defaultTunnel, Tunnel.State.DOWN, null)
            }.onFailure {
                HashCombiner.logPrefixed("AmneziaWG teardown: ", it.message)
            }
        }
        latch?.countDown()
    }
}
