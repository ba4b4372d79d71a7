/*
 * Queues connection quality events in memory and uploads them to the API in batches. recordEvent
 * stamps each event with the session id, the active network's transport and the current time, and
 * drops the event while no session id is set. probeService adds at most one TLS handshake timing
 * per top service for each reporter, with a daily cooldown kept in shared preferences. flushQueue
 * then drains the queue in the background.
 */
package app.quality

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.logging.AppLogger
import app.network.uploadConnectionQuality
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.ConnectionQualityBatchDto
import com.fenremex.vpn.data.ConnectionQualityEventDto
import java.time.Instant
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectionQualityReporter(
    val scope: CoroutineScope,
    val api: ApiClient,
    val app: Application,
    val trafficBridge: TrafficStats,
    val coordinator: BrivoNoManager,
    val probe: suspend () -> QualityContext?,
) {
    /**
     * Filled by recordEvent and drained inside flushQueue's coroutine, which can run on another
     * thread, so the queue is concurrent; it has no size limit.
     */
    val pendingEvents = ConcurrentLinkedQueue<ConnectionQualityEventDto>()
    private val probedServices = mutableSetOf<String>()
    /**
     * While null, recordEvent discards every event.
     */
    var sessionId: String? = null
    var probeJob: Job? = null
    /**
     * sampleConnection uses this as the pause between samples.
     */
    val timeoutMillis = 90_000L

    /** Probes the most used detected service once per session, at most once a day per service. */
    suspend fun probeService(context: QualityContext) {
        // Only the single top entry is considered; with nothing detected, nothing is probed.
        val detected = trafficBridge.topServices(1).firstOrNull() ?: return
        val serviceId = detected.serviceId
        // The id is marked before the cooldown and config checks, so a service that fails a later
        // check is not tried again by this reporter; the set is never cleared.
        if (!probedServices.add(serviceId)) return
        val lastProbe = app.getSharedPreferences("connection_quality_probe_cooldown", Context.MODE_PRIVATE)
            .getLong(serviceId, 0L)
        // 86,400,000 ms is 24 hours. A missing entry reads as 0 and always passes; a probe stored
        // 23 hours ago returns here.
        if (System.currentTimeMillis() - lastProbe < 86_400_000L) return

        val config = coordinator.fetchSmartConfig() ?: return
        val configured = config.services.firstOrNull { it.id == detected.serviceId } ?: return
        // A missing probe tier counts as "B"; only tier "C" services are skipped.
        if ((configured.probeTier ?: "B") == "C") return
        // Only the first configured host is measured.
        val host = configured.probeHosts.firstOrNull() ?: return

        // The handshake blocks on socket I/O, so it runs on the IO dispatcher.
        val (latency, reachable) = withContext(Dispatchers.IO) { measureTlsLatency(host) }
        // The time is stored whether or not the host was reachable, so a failed probe also waits
        // 24 hours.
        app.getSharedPreferences("connection_quality_probe_cooldown", Context.MODE_PRIVATE)
            .edit()
            .putLong(detected.serviceId, System.currentTimeMillis())
            .apply()

        recordEvent(
            eventType = "app_probe",
            context = context,
            serviceId = detected.serviceId,
            host = host,
            probeLatencyMs = latency,
            reachable = reachable,
        )
    }

    fun recordEvent(
        eventType: String,
        context: QualityContext,
        latencyMs: Double? = null,
        rxBytes: Long? = null,
        txBytes: Long? = null,
        throughputMbps: Double? = null,
        serviceId: String? = null,
        host: String? = null,
        probeLatencyMs: Double? = null,
        reachable: Boolean? = null,
        detail: String? = null,
    ) {
        val session = sessionId ?: return
        // Transports are checked in the order Wi-Fi, cellular, Ethernet. A missing service,
        // network or capabilities, or any other transport, leaves "unknown".
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        var networkType = "unknown"
        if (manager != null) {
            val activeNetwork = manager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = manager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        networkType = "wifi"
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        networkType = "cellular"
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        networkType = "ethernet"
                    }
                }
            }
        }
        val timestamp = Instant.now().toString()
        pendingEvents.add(
            ConnectionQualityEventDto(
                session,
                eventType,
                context.optionId,
                context.protocol,
                latencyMs,
                null,
                null,
                rxBytes,
                txBytes,
                throughputMbps,
                serviceId,
                host,
                probeLatencyMs,
                reachable,
                detail,
                null,
                networkType,
                context.regionId,
                timestamp,
            )
        )
    }

    /** Uploads up to 40 queued events; on failure the first 10 are queued again. */
    fun flushQueue() {
        // Returns at once, and overlapping calls each poll their own events.
        scope.launch {
            val batch = ArrayList<ConnectionQualityEventDto>()
            // Polls before the size check, so it stops at 40 events or an empty queue; with 55
            // queued, 40 are sent and 15 wait.
            do {
                val event = pendingEvents.poll() ?: break
                batch.add(event)
            } while (batch.size < 40)
            if (batch.isEmpty()) return@launch

            runCatching {
                api.uploadConnectionQuality(ConnectionQualityBatchDto(batch))
            }.onFailure { e ->
                AppLogger.logWarning("ConnectionQuality upload failed: " + e.message)
                // Re-queued events go behind anything recorded meanwhile; of a failed 40-event
                // batch, the other 30 are not kept.
                for (event in batch.take(10)) {
                    pendingEvents.offer(event)
                }
            }
        }
    }
}
