/*
 * Holds process-wide AmneziaWG state: the main-thread handler, a lazily created GoBackend, the
 * current tunnel and the application context. start and prepare both return early while
 * VpnService.prepare still asks for user consent. Otherwise start runs a task on a new thread, and
 * prepare blocks on a task posted to the main thread. teardown creates the backend if needed and
 * points tunnel at defaultTunnel. isUp and statistics return false or null when there is no
 * backend or when a backend call throws.
 */
package app.vpn

import android.content.Context
import android.net.VpnService
import android.os.Handler
import android.os.Looper
import app.logging.AppLogger
import app.tasks.VpnPrepareTask
import app.text.HashCombiner
import app.warmup.AmneziaWarmUpTask
import com.google.crypto.tink.shaded.protobuf.r0_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.NoopTunnelActionHandler
import org.amnezia.awg.backend.Tunnel

internal object TunnelManager {
    val mainHandler = Handler(Looper.getMainLooper())
    @JvmField
    var backend: GoBackend? = null
    val defaultTunnel = AmneziaTunnel()
    var tunnel: AmneziaTunnel? = null
    var appContext: Context? = null

    fun start(context: Context) {
        appContext = context.applicationContext
        mainHandler.post(AmneziaWarmUpTask(1))

        val permissionIntent = VpnService.prepare(context)
        if (permissionIntent != null) {
            return
        }

        Thread(VpnTaskRunnable(context, 1)).start()
    }

    @JvmStatic
    fun prepare(context: Context, tries: Long) {
        val appContext = context.applicationContext
        val permissionIntent = VpnService.prepare(context)
        if (permissionIntent != null) {
            return
        }

        val latch = CountDownLatch(1)
        mainHandler.post(VpnPrepareTask(latch, 5, appContext))
        // The timeout result is ignored, so the call returns after at most about 3 seconds plus
        // tries ms. If called on the main thread, the posted task cannot run until this wait ends.
        latch.await(3, TimeUnit.SECONDS)
        if (tries > 0) {
            Thread.sleep(tries)
        }
    }

    fun teardown(context: Context?, fastDisconnectHoldMs: Long) {
        val appContext = context?.applicationContext ?: appContext
        if (appContext != null) {
            this.appContext = appContext
            runCatching {
                if (backend == null) {
                    backend = GoBackend(appContext, NoopTunnelActionHandler())
                }
                tunnel = defaultTunnel
                val tunnels = backend?.getRunningTunnelNames().orEmpty()
                if (tunnels.contains(defaultTunnel.name)) {
                    AppLogger.logInfo("AmneziaWG teardown: running tunnel detected")
                }
            }.onFailure {
                HashCombiner.logPrefixed("AmneziaWG prepareForTeardown: ", it.message)
            }
        }

        // With fastDisconnectHoldMs of 0 there is no latch, so the call returns right after posting.
        val latch = if (fastDisconnectHoldMs > 0) CountDownLatch(1) else null
        mainHandler.post(LatchRunnable(latch, 0))
        // For example, a hold of 500 blocks for at most 500 ms, or less if the latch reaches zero
        // sooner.
        latch?.await(fastDisconnectHoldMs, TimeUnit.MILLISECONDS)
    }

    fun isUp(): Boolean {
        val localBackend = backend ?: return false
        val localTunnel = tunnel ?: defaultTunnel
        return runCatching { localBackend.getState(localTunnel) == Tunnel.State.UP }.getOrDefault(false)
    }

    fun statistics(): TunnelStats? {
        val localBackend = backend ?: return null
        val localTunnel = tunnel ?: return null
        return try {
            val stats = localBackend.getStatistics(localTunnel)
            val rxBytes = stats.totalRx()
            val txBytes = stats.totalTx()
            val now = System.currentTimeMillis()
            // Rates are computed only after an earlier call has stored a time in r0_2.d, and only
            // for a sample that is not stale; the first call just records totals and time.
            if (r0_2.d > 0L && !stats.isStale()) {
                // Elapsed time is at least 1 ms, so the division cannot be by zero, and deltas
                // floor at 0, so a counter that drops gives a rate of 0.
                val elapsedMs = (now - r0_2.d).coerceAtLeast(1L)
                val rxDelta = (rxBytes - r0_2.b).coerceAtLeast(0L)
                val txDelta = (txBytes - r0_2.c).coerceAtLeast(0L)
                // Example: 10,000 new bytes over 2,000 ms gives 10,000 × 1000 / 2,000 = 5,000
                // bytes per second.
                val rxSpeed = (rxDelta * 1000L) / elapsedMs
                val txSpeed = (txDelta * 1000L) / elapsedMs
                // Smooth the rates with a 3:1 moving average
                r0_2.e = if (r0_2.e == 0L) rxSpeed else (r0_2.e * 3 + rxSpeed) / 4
                r0_2.f = if (r0_2.f == 0L) txSpeed else (r0_2.f * 3 + txSpeed) / 4
            }
            // Totals and time are stored on every successful read, stale samples included, so the
            // next delta starts from this sample.
            r0_2.b = rxBytes
            r0_2.c = txBytes
            r0_2.d = now
            TunnelStats(r0_2.e, r0_2.f, rxBytes, txBytes)
        } catch (e: Exception) {
            null
        }
    }
}
