package app.tasks

import android.content.Context
import app.vpn.TunnelManager
import java.util.concurrent.CountDownLatch
import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.NoopTunnelActionHandler

/**
 * Main-thread step of TunnelManager.prepare. Kind 5 (the only one posted) creates the AmneziaWG
 * backend if there is none yet. The latch is counted down on every path, so the waiting thread is
 * released even when creation fails.
 */
internal class VpnPrepareTask(
    private val latch: CountDownLatch,
    private val kind: Int,
    private val context: Context,
) : Runnable {
    override fun run() {
        try {
            if (kind == 5 && TunnelManager.backend == null) {
                TunnelManager.backend = GoBackend(context, NoopTunnelActionHandler())
            }
        } finally {
            latch.countDown()
        }
    }
}
