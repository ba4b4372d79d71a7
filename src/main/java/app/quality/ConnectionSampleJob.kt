package app.quality

import app.vpn.TunnelManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Runs until the scope is cancelled and waits a full interval before the first sample.
 */
internal suspend fun CoroutineScope.sampleConnection(reporter: ConnectionQualityReporter) {
    while (isActive) {
        delay(reporter.timeoutMillis)
        // If the probe throws or returns null, this cycle records nothing and skips the service
        // probe and flush.
        val ctx = runCatching { reporter.probe() }.getOrNull() ?: continue
        val stats = TunnelManager.statistics()

        var latency: Double? = null
        // A failed ping still records the sample, with latency left null.
        runCatching {
            latency = reporter.api.ping().toDouble()
        }

        reporter.recordEvent(
            eventType = "sample",
            context = ctx,
            latencyMs = latency,
            rxBytes = stats?.rxBytes,
            txBytes = stats?.txBytes,
            throughputMbps = stats?.let { it.rxBytes * 8.0 / 1_000_000.0 },
        )

        reporter.probeService(ctx)
        reporter.flushQueue()
    }
}
