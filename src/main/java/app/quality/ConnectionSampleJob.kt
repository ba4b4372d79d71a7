/*
 * Runs the sampling loop until its scope is cancelled. Every timeoutMillis it reads the context,
 * the tunnel byte counters and an API ping, records a "sample" event, lets the reporter probe a
 * service, then flushes.
 */
package app.quality

import app.vpn.TunnelManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.sampleConnection(reporter: ConnectionQualityReporter) {
    var prevRx: Double? = null
    var prevTime = 0L
    while (isActive) {
        delay(reporter.timeoutMillis)
        // A null or failed context skips the round and leaves prevRx and prevTime as they are, so
        // the next throughput spans both intervals.
        val ctx = runCatching { reporter.probe() }.getOrNull() ?: continue
        val stats = TunnelManager.statistics()
        val now = System.nanoTime()
        val rxNow = stats?.rxBytes?.toDouble()
        val lastRx = prevRx
        // 11,250,000 more bytes over 90 s is 90 Mbit / 90 s = 1.0 Mbps. The first round, missing
        // stats or a smaller counter give null.
        val throughput = if (rxNow != null && lastRx != null && now > prevTime && rxNow >= lastRx) {
            (rxNow - lastRx) * 8.0 / 1_000_000.0 / ((now - prevTime) / 1_000_000_000.0)
        } else {
            null
        }
        prevRx = rxNow
        prevTime = now

        var latency: Double? = null
        runCatching {
            latency = reporter.api.ping().toDouble()
        }

        reporter.recordEvent(
            eventType = "sample",
            context = ctx,
            latencyMs = latency,
            rxBytes = stats?.rxBytes,
            txBytes = stats?.txBytes,
            throughputMbps = throughput,
        )

        // Queued before the flush, so the probe event can join this batch.
        reporter.probeService(ctx)
        reporter.flushQueue()
    }
}
