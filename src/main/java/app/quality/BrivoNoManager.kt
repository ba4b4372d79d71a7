/*
 * Decides which VPN server option to switch to and tracks the smart-connect state around that
 * decision. resolveSwitchTarget sends manual selections to a local lookup and routes automatic and
 * service selections through fetchRecommendation. fetchRecommendation first consults
 * fetchSmartConfig, then reuses or requests a server recommendation. The config, the last
 * recommendation with its hints and id, and the switch counters are shared state read and written
 * under configMutex, while connectionState is volatile and is also written outside the lock.
 * reportSwitchOutcome attaches the last recommendation's decision id, which stays null until a
 * recommendation has been fetched.
 */
package app.quality

import app.vpn.AiBrivoNo
import app.vpn.AutoSelection
import app.vpn.BrivoNoState
import app.vpn.CatalogRepository
import app.vpn.Manual
import app.vpn.RegionLayout
import app.vpn.Server
import app.vpn.ServiceShortcut
import app.vpn.VpnProtocol
import app.vpn.VpnServerOption
import app.network.brivoNoConfig
import app.network.recommend
import app.network.reportSwitchOutcome
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ApiClient
import com.fenremex.vpn.data.DetectedServiceDto
import com.fenremex.vpn.data.RecommendRequestDto
import com.fenremex.vpn.data.RecommendResponseDto
import com.fenremex.vpn.data.ServerImprovementSuggestion
import com.fenremex.vpn.data.BrivoNoConfigDto
import com.fenremex.vpn.data.SwitchOutcomeDto
import java.time.Instant
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * When prefs is null, loadDetectedServices returns no detections; api supplies the network calls
 * and the JSON encoder.
 */
class BrivoNoManager(
    private val api: ApiClient,
    private val prefs: TrafficStats?,
) {
    /**
     * Volatile, so a write is seen by readers on other threads even when it is made outside
     * configMutex.
     */
    @Volatile var connectionState: BrivoNoState = BrivoNoState.Off
    /** Last successful recommendation response, used directly when fresh enough. */
    var lastRecommendation: RecommendResponseDto? = null
    /**
     * Epoch millis at which lastRecommendation was stored, compared against the recommendation TTL
     * taken from the config.
     */
    var lastRecommendationTime: Long = 0L
    /**
     * Incremented once per switch that fetchRecommendation decides on, and sent as
     * switchesThisSession.
     */
    var optimizationCount: Int = 0
    /**
     * Epoch millis of the last decided switch; 0 means none yet, which makes the request send a
     * null lastSwitchAt.
     */
    var lastOptimizationTime: Long = 0L
    /**
     * decisionId of the last fetched recommendation, sent with switch outcome reports.
     */
    var lastRecommendationId: String? = null
    /**
     * Service and region hints the cached recommendation was requested with; a later call reuses
     * the cache only when its hints are equal.
     */
    private var lastRecommendationHints: Pair<String?, String?>? = null
    /**
     * Together with configFetchedAt, lets fetchSmartConfig reuse a fetched config for five
     * minutes.
     */
    var cachedConfig: BrivoNoConfigDto? = null
    var configFetchedAt: Long = 0L
    private val detectedServices = DetectedServiceStore()
    /**
     * Held only around reads and writes of shared fields, never across a network request.
     */
    private val configMutex = Mutex()

    /** Region hint: the recommendation's region if known, else derived from the current server and the device locale and time zone. */
    fun detectRegion(current: VpnServerOption?, protocol: VpnProtocol): String {
        // A region already reported by the server wins, after trimming and lowercasing; any value
        // other than china or global is ignored.
        lastRecommendation?.userRegion?.trim()?.lowercase()?.let {
            if (it == "china" || it == "global") return it
        }
        if (current?.openVpnChina == true) return "china"
        val country = Locale.getDefault().country.orEmpty()
        val tz = TimeZone.getDefault().id
        // The device counts as in China when its locale country is CN in any letter case or its
        // time zone is one of these three ids.
        val china = country.equals("CN", true)
            || tz == "Asia/Shanghai"
            || tz == "Asia/Chongqing"
            || tz == "Asia/Urumqi"
        // Only a device outside China gets global: a CN locale with a non-OpenVPN protocol falls
        // to else and still gets china, so here the protocol never changes the result.
        return when {
            protocol == VpnProtocol.OPENVPN && china -> "china"
            !china -> "global"
            else -> "china"
        }
    }

    fun loadDetectedServices(): List<DetectedServiceDto> {
        val store = prefs ?: return emptyList()
        // Detections whose updated_at is more than ten minutes (600000 ms) old are removed; 0
        // means no timestamp and skips the check.
        val updatedAt = store.prefs.getLong("updated_at", 0)
        if (updatedAt > 0 && System.currentTimeMillis() - updatedAt > 10 * 60 * 1000) {
            // discard stale detections
            store.prefs.edit()
                .remove("service_counts")
                .remove("updated_at")
                .apply()
        }
        // Returns at most three services, keeping only each one's id and confidence.
        return store.topServices(3).map {
            DetectedServiceDto(serviceId = it.serviceId, confidence = it.confidence)
        }
    }

    /** Smart-connect config, cached for 5 minutes; a fresh fetch also refreshes the local domain rules. */
    suspend fun fetchSmartConfig(): BrivoNoConfigDto? {
        val ttlMs = 5 * 60 * 1000
        // Only the cache check is locked; callers that find a stale cache at the same moment each
        // fetch, and the last one to finish sets the cache.
        configMutex.withLock {
            cachedConfig?.let { cached ->
                if (System.currentTimeMillis() - configFetchedAt < ttlMs) return cached
            }
        }
        // A failed fetch yields null and leaves the cache untouched, so the expired cached config
        // stays stored but is not returned.
        val config = runCatching { api.retryWithRefresh {
            api.brivoNoConfig()
        } }.getOrNull() ?: return null
        configMutex.withLock {
            cachedConfig = config
            configFetchedAt = System.currentTimeMillis()
        }
        val services = config.services
        // Every domain pattern of every service becomes a rule tagged with that service's id.
        detectedServices.rules = services.flatMap { service ->
            service.domains.map { rule -> DomainRule(rule.pattern, rule.isWildcard, service.id) }
        }
        return config
    }

    fun updateConnectionState(selection: RegionLayout) {
        // Automatic and service-shortcut selections both start as Connecting; only a manual
        // selection enters ManualMode.
        connectionState = when (selection) {
            AiBrivoNo -> BrivoNoState.Connecting
            is ServiceShortcut -> BrivoNoState.Connecting
            is Manual -> BrivoNoState.ManualMode
        }
    }

    /** Reports the result of a switch attempt and updates the connection state. */
    suspend fun reportSwitchOutcome(
        outcome: String,
        fromOptionId: String?,
        toOptionId: String,
        error: String?,
    ) {
        // The id is read under the lock before the report, which then runs outside it.
        val recommendationId = configMutex.withLock { lastRecommendationId }
        // Report failures are ignored.
        runCatching {
            val dto = SwitchOutcomeDto(
                outcome = outcome,
                fromOptionId = fromOptionId,
                toOptionId = toOptionId,
                error = error,
                decisionId = recommendationId,
            )
            val reportJson = api.json.encodeToString(SwitchOutcomeDto.serializer(), dto)
            api.retryWithRefresh { api.reportSwitchOutcome(reportJson) }
        }
        // Success and rollback both count as Optimized, and any other outcome returns to
        // Connecting; the state is updated even when the report failed.
        configMutex.withLock {
            connectionState = if (outcome == "success" || outcome == "rollback") {
                BrivoNoState.Optimized
            } else {
                BrivoNoState.Connecting
            }
        }
    }

    /**
     * Resolves a connection selection to a concrete server option.
     *
     * Manual selections pick the chosen server directly; automatic and service selections
     * ask the server for a recommendation. When smart connect is disabled in the server
     * config, or no recommendation is available, an automatic pick is used instead.
     */
    suspend fun resolveSwitchTarget(
        selection: RegionLayout,
        protocol: VpnProtocol,
        current: VpnServerOption,
        serverLoads: Map<String, Int>?,
        availableIds: Set<String>?,
        detectedServices: List<DetectedServiceDto>,
    ): ResolveResult {
        return when (selection) {
            is Manual -> {
                val option = f0_2.m0(selection.selection, protocol, serverLoads, availableIds)
                // When the lookup returns null, the current option is kept; manual selections
                // never contact the recommendation service.
                ResolveResult(option ?: current)
            }
            is ServiceShortcut -> fetchRecommendation(
                selection = selection,
                protocol = protocol,
                current = current,
                serviceHint = selection.serviceId,
                regionHint = selection.regionId,
                detectedServices = detectedServices,
            )
            AiBrivoNo -> fetchRecommendation(
                selection = selection,
                protocol = protocol,
                current = current,
                serviceHint = null,
                regionHint = detectRegion(current = current, protocol = protocol),
                detectedServices = detectedServices,
            )
        }
    }

    private suspend fun fetchRecommendation(
        selection: RegionLayout,
        protocol: VpnProtocol,
        current: VpnServerOption,
        serviceHint: String?,
        regionHint: String?,
        detectedServices: List<DetectedServiceDto>,
    ): ResolveResult {
        // A null config, meaning the fetch failed, is treated as enabled with default thresholds.
        val config = fetchSmartConfig()
        if (config != null && !config.enabled) {
            // Smart connect disabled by the server: use an automatic pick.
            val option = f0_2.m0(AutoSelection, protocol, null, null) ?: current
            connectionState = BrivoNoState.Optimized
            return ResolveResult(option)
        }
        // Defaults to 120 seconds; a recommendationTtlSec of 30 gives 30000 ms.
        val ttlMs = (config?.recommendationTtlSec ?: 120) * 1000L
        val now = System.currentTimeMillis()
        // The cache and counters are read in one locked snapshot so the request below sees
        // consistent values without holding the lock.
        val (cached, optimizationCount, lastOptimizationTime) = configMutex.withLock {
            Triple(
                lastRecommendation?.takeIf {
                    now - lastRecommendationTime < ttlMs && lastRecommendationHints == (serviceHint to regionHint)
                },
                this.optimizationCount,
                this.lastOptimizationTime,
            )
        }

        // Within the TTL the cached response is reused as is when the service and region hints
        // match, whatever the selection or current server passed in this call.
        val response = cached ?: run {
            val newResponse = runCatching {
                // With the default minConfidence of 0.5, a detection at 0.49 is dropped and one at
                // 0.5 is kept.
                val request = RecommendRequestDto(
                    currentOptionId = current.apiId,
                    currentProtocol = protocol.apiName,
                    userRegion = regionHint,
                    serviceId = serviceHint,
                    detectedServices = detectedServices.filter { it.confidence >= (config?.minConfidence ?: 0.5) },
                    switchesThisSession = optimizationCount,
                    lastSwitchAt = if (lastOptimizationTime > 0) {
                        Instant.ofEpochMilli(lastOptimizationTime).toString()
                    } else {
                        null
                    },
                )
                val requestJson = api.json.encodeToString(RecommendRequestDto.serializer(), request)
                api.retryWithRefresh {
                    api.recommend(requestJson)
                }
            }.getOrElse {
                // Cancellation is rethrown so the coroutine still stops; any other failure returns
                // a local pick and keeps the old cached recommendation.
                if (it is CancellationException) throw it
                // Recommendation unavailable: fall back to a local pick.
                connectionState = BrivoNoState.Optimized
                return ResolveResult(
                    f0_2.m0(AutoSelection, protocol, null, null) ?: current,
                )
            }
            // Stored with now, taken before the request, so the TTL counts from the start of this
            // call.
            configMutex.withLock {
                lastRecommendation = newResponse
                lastRecommendationTime = now
                lastRecommendationId = newResponse.decisionId
                lastRecommendationHints = serviceHint to regionHint
            }
            newResponse
        }

        // Falls back to the first top server; if neither id exists or the catalog returns null,
        // the current option is used.
        val targetOptionId = response.recommendedOptionId
            ?: response.topServers.firstOrNull()?.optionId
        val option = targetOptionId?.let { CatalogRepository.getOption(it) } ?: current
        // A target found only through topServers never triggers a switch, because shouldSwitch
        // also needs a recommendedOptionId that differs from the current server.
        val shouldSwitch = response.shouldSwitch && response.recommendedOptionId != null &&
            response.recommendedOptionId != current.apiId
        configMutex.withLock {
            // Manual selections never count as optimizations; without a switch, the state becomes
            // Optimized unless it is already ManualMode.
            if (shouldSwitch && selection !is Manual) {
                connectionState = BrivoNoState.Optimizing
                this.optimizationCount += 1
                this.lastOptimizationTime = now
            } else if (connectionState != BrivoNoState.ManualMode) {
                connectionState = BrivoNoState.Optimized
            }
        }
        // Read after the locked update, so without a switch the message is active when the state
        // became Optimized and null when it stayed ManualMode.
        val message = when {
            shouldSwitch -> "optimized"
            connectionState == BrivoNoState.Optimized -> "active"
            else -> null
        }
        return ResolveResult(option = option, shouldSwitch = shouldSwitch, message = message, recommendation = response)
    }

    suspend fun buildImprovementSuggestion(
        protocol: VpnProtocol,
        current: VpnServerOption,
        detectedServices: List<DetectedServiceDto>,
        signals: ProbeSignals,
    ): ManualSuggestionResult? {
        // The major signal alone is enough; otherwise at least two minor signals are needed.
        val signalCount = listOf(signals.firstMinorSignal, signals.secondMinorSignal, signals.thirdMinorSignal).count { it }
        // With no major signal, one minor signal gives a count of 1 and returns null, while two
        // minor signals proceed.
        if (!signals.majorSignal && signalCount < 2) {
            return null
        }
        // Passing Manual keeps this check from bumping the switch counters, though it still uses
        // and refreshes the shared recommendation cache.
        val result = fetchRecommendation(
            selection = Manual(Server(current.apiId)),
            protocol = protocol,
            current = current,
            serviceHint = null,
            regionHint = detectRegion(current = current, protocol = protocol),
            detectedServices = detectedServices,
        )
        // A null recommendation means the disabled-config or failed-request fallback was taken.
        val recommendation = result.recommendation ?: return null
        val candidate = result.option
        if (candidate.apiId == current.apiId) {
            return null
        }
        // The higher of confidence and score is used: confidence 0.6 with score 0.8 gives 0.8,
        // which passes 0.72 even when no switch is requested.
        val confidence = maxOf(recommendation.confidence, recommendation.score)
        if (!recommendation.shouldSwitch && confidence < 0.72) {
            return null
        }
        val suggestion = ServerImprovementSuggestion(
            currentOptionId = current.apiId,
            suggestedOptionId = candidate.apiId,
            confidence = confidence,
            reasonCodes = recommendation.reasonCodes,
            createdAtMs = System.currentTimeMillis(),
            networkRegion = detectRegion(current = current, protocol = protocol),
            protocol = candidate.protocol.apiName,
        )
        return ManualSuggestionResult(
            suggestion = suggestion,
            targetOption = candidate,
            recommendation = recommendation,
            signals = signals,
        )
    }
}
