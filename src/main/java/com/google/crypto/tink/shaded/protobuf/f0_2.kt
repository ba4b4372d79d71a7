package com.google.crypto.tink.shaded.protobuf

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.logging.LogEntry
import app.network.measureUploadSpeed
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import app.ui3.ConnectionQuality
import app.ui3.SpeedResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.widgets.runComposable
import app.widgets.restartable
import app.ui3.PartnerNetworkStats
import androidx.compose.foundation.layout.fillMaxWidth
import app.widgets.themeColor
import ui.theme.AppTheme
import app.network.ApiException
import app.network.SessionExpiredException
import app.vpn.AutoSelection
import app.vpn.CatalogRepository
import app.vpn.Continent
import app.vpn.Country
import app.vpn.LocationItem
import app.vpn.Server
import app.vpn.VpnProtocol
import app.vpn.VpnServerOption
import com.fenremex.vpn.R
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * App functions that the minified build gathered under this name.
 */
object f0_2 {
    /**
     * Picks the server option for [selection]. The candidates are the catalog options of the
     * selected location with [protocol] (a single selected server is taken as it is); the best is
     * the one with the highest tier, graded like bestServerTier: not in a non-empty [availableIds]
     * 0, load above 8 gives 1, 4 to 8 gives 2, 2 to 3 or no load figure gives 3, and at most 1
     * gives 4. Ties keep catalog order. Null when the location has no candidate.
     */
    @JvmStatic
    fun m0(
        selection: LocationItem,
        protocol: VpnProtocol,
        serverLoads: Map<String, Int>?,
        availableIds: Set<String>?,
    ): VpnServerOption? {
        val candidates = when (selection) {
            AutoSelection -> CatalogRepository.allOptions.filter { it.protocol == protocol }
            is Continent -> CatalogRepository.getCountriesByContinent(selection.id)
                .flatMap { it.servers }
                .filter { it.protocol == protocol }
            is Country -> CatalogRepository.findCountry(selection.code)?.servers.orEmpty()
                .filter { it.protocol == protocol }
            is Server -> listOfNotNull(CatalogRepository.getOption(selection.optionId))
        }
        return candidates.maxByOrNull { option ->
            val load = serverLoads?.get(option.apiId)
            when {
                !availableIds.isNullOrEmpty() && option.apiId !in availableIds -> 0
                load == null -> 3
                load <= 1 -> 4
                load <= 3 -> 3
                load <= 8 -> 2
                else -> 1
            }
        }
    }

    /**
     * The name asked for in the DNS query that starts at [offset] of [data]: the question's labels
     * after the 12-byte header, joined with dots, in lower case. Null when the name is empty, uses
     * a compression pointer or runs past the buffer.
     */
    @JvmStatic
    fun i0(data: ByteArray, offset: Int): String? {
        var pos = offset + 12
        val labels = ArrayList<String>()
        while (pos < data.size) {
            val length = data[pos].toInt() and 0xFF
            if (length == 0) return labels.joinToString(".").lowercase().ifEmpty { null }
            if (length and 0xC0 != 0 || pos + 1 + length > data.size) return null
            labels.add(String(data, pos + 1, length, Charsets.US_ASCII))
            pos += 1 + length
        }
        return null
    }

    /**
     * The message shown to the user for [error]: an API error shows its own message (the
     * server's, or the app's text for the HTTP status); other failures get the app's text for
     * their kind.
     */
    @JvmStatic
    fun p0(context: Context, error: Throwable): String = when (error) {
        is ApiException -> error.message
        is SessionExpiredException -> context.getString(R.string.error_session_expired)
        is UnknownHostException -> context.getString(R.string.api_dns_unreachable)
        is SocketTimeoutException -> context.getString(R.string.error_timeout)
        is SSLException -> context.getString(R.string.error_ssl)
        is IOException -> context.getString(R.string.error_network_generic)
        else -> error.message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.error_generic)
    }

    /**
     * A one-line description of [error] for the log: the user message, then for an API error its
     * code, HTTP status, request and response, then the cause.
     */
    @JvmStatic
    fun n0(context: Context, error: Throwable): String = buildString {
        append(p0(context, error))
        if (error is ApiException) {
            append(" [").append(context.getString(R.string.api_code)).append(": ").append(error.code)
            error.status?.let { append(", ").append(context.getString(R.string.api_http)).append(' ').append(it) }
            append(']')
            if (error.method != null && error.url != null) append(' ').append(error.method).append(' ').append(error.url)
            if (error.status == 404) append(' ').append(context.getString(R.string.api_404_hint))
            val body = error.body
            if (!body.isNullOrBlank()) {
                if (body.trimStart().startsWith("<")) {
                    append(' ').append(context.getString(R.string.api_html_response))
                } else {
                    append(' ').append(context.getString(R.string.api_response)).append(": ").append(body.take(300))
                }
            }
        }
        error.cause?.let { cause ->
            append(' ').append(context.getString(R.string.api_cause)).append(": ")
                .append(cause.javaClass.simpleName).append(' ').append(cause.message.orEmpty())
        }
    }

    /**
     * Signal bars for a server's load tier (bestServerTier's 0 to 4): four rising bars, the first
     * [level] of them lit in the tier's colour (4 and 3 green, 2 amber, 1 red); 0 lights none.
     */
    @Composable
    @JvmName("signalBars")
    fun C(level: Int, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") style: Int) {
        val lit = when {
            level >= 3 -> themeColor(AppTheme.colorSuccess)
            level == 2 -> themeColor(AppTheme.colorSurfaceBright)
            else -> themeColor(AppTheme.colorDanger)
        }
        Row(
            modifier = modifier ?: Modifier,
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            for (bar in 1..4) {
                Box(
                    Modifier
                        .width(4.dp)
                        .height((4 + bar * 3).dp)
                        .background(if (bar <= level) lit else Color.White.copy(alpha = 0.15f), RoundedCornerShape(1.dp)),
                )
            }
        }
    }

    /** C called with an explicit composer. */
    @JvmStatic
    fun C(level: Int, modifier: Modifier?, style: Int, composer: Composer, changed: Int) =
        runComposable(composer) { C(level, modifier, style) }

    /** Canvas(modifier, onDraw) called with an explicit composer. */
    @JvmStatic
    fun c(modifier: Modifier, onDraw: (kotlin.Any?) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) { Canvas(modifier) { onDraw(this) } }

    /**
     * The quality of a speed test result: excellent from 50 Mbps down with at most 40 ms ping, good
     * from 20 Mbps with at most 80 ms, fair from 5 Mbps, else poor.
     */
    @JvmStatic
    fun I(result: SpeedResult): ConnectionQuality = when {
        result.downloadMbps >= 50f && result.pingMs <= 40 -> ConnectionQuality.EXCELLENT
        result.downloadMbps >= 20f && result.pingMs <= 80 -> ConnectionQuality.GOOD
        result.downloadMbps >= 5f -> ConnectionQuality.FAIR
        else -> ConnectionQuality.POOR
    }

    /** The quality badge under the speed gauge: the quality's name in its colour. */
    @Composable
    @JvmName("qualityBadge")
    fun A(quality: ConnectionQuality) {
        A(quality, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun qualityBadgeBody(quality: ConnectionQuality) {
        val (label, color) = when (quality) {
            ConnectionQuality.EXCELLENT -> R.string.speedtest_quality_excellent to AppTheme.colorSuccess
            ConnectionQuality.GOOD -> R.string.speedtest_quality_good to AppTheme.colorOnSurfaceVariant
            ConnectionQuality.FAIR -> R.string.speedtest_quality_fair to AppTheme.colorSurfaceBright
            ConnectionQuality.POOR -> R.string.speedtest_quality_poor to AppTheme.colorDanger
        }
        Text(
            stringResource(label),
            modifier = Modifier
                .background(themeColor(color).copy(alpha = 0.16f), RoundedCornerShape(50))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = themeColor(color),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /** A called with an explicit composer. */
    @JvmStatic
    fun A(quality: ConnectionQuality, composer: Composer, changed: Int) = restartable(composer, -1870450001, app.ui3.ProtoFieldWriter(changed, 10, quality)) { qualityBadgeBody(quality) }

    /** A metric tile: icon, label, and the value with its unit, in the given colour. */
    @Composable
    @JvmName("metricTile")
    fun t(modifier: Modifier, icon: ImageVector, label: String, value: String, unit: String, color: Long) {
        t(modifier, icon, label, value, unit, color, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun metricTileBody(modifier: Modifier, icon: ImageVector, label: String, value: String, unit: String, color: Long) {
        Column(
            modifier = modifier
                .background(Color.White.copy(alpha = 0.06f), RoundedCornerShape(16.dp))
                .padding(12.dp),
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = themeColor(color))
            Spacer(Modifier.height(6.dp))
            Text(label, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.labelMedium)
            Text(
                "$value $unit",
                color = themeColor(AppTheme.colorOnBackground),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }

    /** t called with an explicit composer. */
    @JvmStatic
    fun t(modifier: Modifier, icon: ImageVector, label: String, value: String, unit: String, color: Long, composer: Composer, changed: Int) =
        restartable(composer, -1870450002, app.ui3.ButtonLambda(modifier, icon, label, value, unit, color, changed)) { metricTileBody(modifier, icon, label, value, unit, color) }

    /** One error log row: the first commit's log row (ScreenRenderer kind 2). */
    @Composable
    @JvmName("logEntryRow")
    fun s(entry: LogEntry) {
        s(entry, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun logEntryRowBody(entry: LogEntry) = app.vpn.ui.ScreenRenderer(2, entry).Render(Unit)

    /** s called with an explicit composer. */
    @JvmStatic
    fun s(entry: LogEntry, composer: Composer, changed: Int) = restartable(composer, -1870450003, app.ui3.ProtoFieldWriter(changed, 3, entry)) { logEntryRowBody(entry) }
    /** A drawer item's badge: the count in a small material3 Badge. */
    @JvmStatic
    fun g(count: Int, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        app.widgets.runComposable(composer) {
            androidx.compose.material3.Badge { androidx.compose.material3.Text(count.toString()) }
        }


    /**
     * The drawer's connection line (DrawerSheetContent, whose flag f0_2.a fills from the VPN's
     * connected state): "Connected" in the primary colour, else "Disconnected".
     */
    @JvmStatic
    @Composable
    fun e(connected: Boolean) {
        Text(
            text = stringResource(if (connected) app.di.StringResources.status_connected else app.di.StringResources.status_disconnected),
            style = MaterialTheme.typography.bodySmall,
            color = themeColor(if (connected) AppTheme.colorPrimary else AppTheme.colorOnSurfaceVariant),
        )
    }

    /** The partner route's screen (ScreenSingletons.PartnersScreen): ScreenContent2's partner body on the screens' background. */
    @JvmStatic
    @Composable
    fun w(viewModel: partner.PartnerViewModel) {
        val uiState = viewModel.uiState.collectAsState()
        r0_2.t(Modifier) { with(app.ui3.ScreenContent2()) { partner(viewModel, uiState) } }
    }

    /**
     * The navigation drawer's sheet (BootstrapSectionContent): [selectedRoute] highlighted, the
     * account e-mail [subtitle] (a skeleton line while [loading]), the connection line from
     * [vpnConnected], [items] reporting taps through [onItemClick], the account section through
     * [onAccountClick].
     */
    @JvmStatic
    fun a(selectedRoute: String, subtitle: String?, loading: Boolean, vpnConnected: Boolean,
          items: java.util.ArrayList<app.vpn.ui.DrawerNavItem>, onItemClick: (app.vpn.ui.DrawerNavItem) -> Unit,
          onAccountClick: () -> Unit, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = runComposable(composer) {
        androidx.compose.material3.ModalDrawerSheet {
            with(app.vpn.ui.DrawerSheetContent(items, onAccountClick, loading, subtitle, vpnConnected, selectedRoute, onItemClick)) { render() }
        }
    }

    /**
     * The speed test route (UiStateScreen index 2): the first-commit screen body (HomeContent, the
     * connected-first form) over the run's remembered state, on the screens' background.
     */
    @JvmStatic
    @Composable
    fun D(vpnConnected: Boolean) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        val apiClient = androidx.compose.runtime.remember { (context.applicationContext as com.fenremex.vpn.ChinaVpnApplication).container.getRepository() }
        val historyStore = androidx.compose.runtime.remember { app.network.SpeedTestHistoryStore(context) }
        val status = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(app.ui3.RunState.IDLE) }
        val error = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<String?>(null) }
        val phase = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(app.vpn.ui.SpeedTestPhase.PING) }
        val progress = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
        val speed = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
        val step = androidx.compose.runtime.remember { androidx.compose.runtime.mutableIntStateOf(1) }
        val ping = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
        val jitter = androidx.compose.runtime.remember { androidx.compose.runtime.mutableFloatStateOf(0f) }
        val result = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<SpeedResult?>(null) }
        val history = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<List<*>>(historyStore.getEntries()) }
        r0_2.t(Modifier) {
            app.ui3.HomeContent(
                vpnConnected, historyStore, scope, apiClient, context, status, error, phase, progress, speed, step, ping,
                jitter, result, history,
            )()
        }
    }

    /** The error log route (CallbackScreen index 1); [onExport] takes the log text. */
    @JvmStatic
    @Composable
    fun i(onExport: (String) -> Unit) = app.ui3.ErrorLogScreen(onExport)

    /** The speed test card before a run (HomeContent, RunState IDLE): ready text and the start button. */
    @Composable
    @JvmName("speedTestIdle")
    fun m(onStart: () -> Unit) {
        m(onStart, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun speedTestIdleBody(onStart: () -> Unit) {
        Text(stringResource(R.string.speedtest_ready), color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(12.dp))
        s0_2.PrimaryButton(stringResource(R.string.speedtest_start), onStart, null, false, false, androidx.compose.runtime.currentComposer, 0, 28)
    }

    /** m called with an explicit composer. */
    @JvmStatic
    fun m(onStart: () -> Unit, composer: Composer, changed: Int) = restartable(composer, -1870450004, app.ui3.DispatchLambda(changed, 0, onStart)) { speedTestIdleBody(onStart) }

    /**
     * The speed test card during a run (RunState RUNNING): the phase and its step, the gauge at the
     * current speed in SpeedGaugeDrawer's ring of the run's progress, the progress bar, and ping and
     * jitter once measured.
     */
    @Composable
    @JvmName("speedTestRunning")
    fun B(phase: app.vpn.ui.SpeedTestPhase, progress: Float, speed: Float, step: Int, ping: Float, jitter: Float) {
        B(phase, progress, speed, step, ping, jitter, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun speedTestRunningBody(phase: app.vpn.ui.SpeedTestPhase, progress: Float, speed: Float, step: Int, ping: Float, jitter: Float) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            androidx.compose.animation.AnimatedContent(phase, label = "speedTestPhase") { current ->
                app.ui3.SpeedTestPhaseContent(themeColor(AppTheme.colorTertiary), step)(this, current, androidx.compose.runtime.currentComposer, 0)
            }
            // The gauge inside SpeedGaugeDrawer's progress ring, its glow pulsing and its arcs turning.
            val rings = androidx.compose.animation.core.rememberInfiniteTransition(label = "speedTestRings")
            val pulse = rings.animateFloat(0.55f, 1f, androidx.compose.animation.core.infiniteRepeatable(androidx.compose.animation.core.tween(900), androidx.compose.animation.core.RepeatMode.Reverse), label = "ringPulse")
            val glow = rings.animateFloat(0.7f, 0.95f, androidx.compose.animation.core.infiniteRepeatable(androidx.compose.animation.core.tween(1400), androidx.compose.animation.core.RepeatMode.Reverse), label = "ringGlow")
            val spin = rings.animateFloat(0f, 360f, androidx.compose.animation.core.infiniteRepeatable(androidx.compose.animation.core.tween(2400, easing = androidx.compose.animation.core.LinearEasing)), label = "ringSpin")
            val counterSpin = rings.animateFloat(360f, 0f, androidx.compose.animation.core.infiniteRepeatable(androidx.compose.animation.core.tween(3600, easing = androidx.compose.animation.core.LinearEasing)), label = "ringCounterSpin")
            Box(contentAlignment = Alignment.Center) {
                val drawer = app.vpn.ui.SpeedGaugeDrawer(progress, pulse, glow, spin, counterSpin)
                Canvas(Modifier.size(240.dp)) { drawer(this) }
                s0_2.SpeedGauge(speed, phase, true, Modifier, 220f, androidx.compose.runtime.currentComposer, 0)
            }
            androidx.compose.material3.LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth().height(4.dp),
                color = themeColor(AppTheme.colorTertiary),
                trackColor = themeColor(AppTheme.colorOnSurface).copy(alpha = 0.15f),
            )
            if (ping > 0f) {
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(R.string.speedtest_ping) + " " + ping.toInt() + " ms · " + stringResource(R.string.speedtest_jitter) + " " + jitter.toInt() + " ms",
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }

    /** B called with an explicit composer. */
    @JvmStatic
    fun B(phase: app.vpn.ui.SpeedTestPhase, progress: Float, speed: Float, step: Int, ping: Float, jitter: Float, composer: Composer, changed: Int) =
        restartable(composer, -1870450005, app.ui3.ContentLambda(phase, progress, speed, step, ping, jitter, changed)) { speedTestRunningBody(phase, progress, speed, step, ping, jitter) }

    /**
     * The speed test card after a run (RunState DONE): the first-commit result body (ScreenLambda's
     * speed-result variant: quality, tiles, test again, share through [onShare]).
     */
    @Composable
    @JvmName("speedTestDone")
    fun f(result: SpeedResult?, onRetry: () -> Unit, onShare: (kotlin.Any?) -> kotlin.Any?) {
        f(result, onRetry, onShare, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun speedTestDoneBody(result: SpeedResult?, onRetry: () -> Unit, onShare: (kotlin.Any?) -> kotlin.Any?) {
        androidx.compose.animation.AnimatedVisibility(result != null) {
            app.vpn.ui.ScreenLambda(result, onRetry, onShare, 8)(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** f called with an explicit composer. */
    @JvmStatic
    fun f(result: SpeedResult?, onRetry: () -> Unit, onShare: (kotlin.Any?) -> kotlin.Any?, composer: Composer, changed: Int) =
        restartable(composer, -1870450006, app.vpn.ui.ComposableActionDispatcher(result, onShare, onRetry, changed, 7)) { speedTestDoneBody(result, onRetry, onShare) }

    /** The speed test card after a failed run (RunState ERROR): the error text and a retry button. */
    @Composable
    @JvmName("speedTestFailed")
    fun h(onRetry: () -> Unit) {
        h(onRetry, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun speedTestFailedBody(onRetry: () -> Unit) {
        Text(stringResource(R.string.speedtest_error), color = themeColor(AppTheme.colorDanger), style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.height(12.dp))
        s0_2.PrimaryButton(stringResource(R.string.speedtest_retry), onRetry, null, false, false, androidx.compose.runtime.currentComposer, 0, 28)
    }

    /** h called with an explicit composer. */
    @JvmStatic
    fun h(onRetry: () -> Unit, composer: Composer, changed: Int) = restartable(composer, -1870450007, app.ui3.DispatchLambda(changed, 1, onRetry)) { speedTestFailedBody(onRetry) }

    /** Whether the speed test goes through the VPN or direct (the speed test screen's header line). */
    @Composable
    @JvmName("speedTestRoute")
    fun x(connected: Boolean) {
        x(connected, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun speedTestRouteBody(connected: Boolean) {
        Text(
            stringResource(if (connected) R.string.speedtest_via_vpn else R.string.speedtest_via_direct),
            modifier = Modifier
                .background(themeColor(if (connected) AppTheme.colorSuccess else AppTheme.colorOnSurface).copy(alpha = 0.16f), RoundedCornerShape(50))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = themeColor(if (connected) AppTheme.colorSuccess else AppTheme.colorOnSurface),
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /** x called with an explicit composer. */
    @JvmStatic
    fun x(connected: Boolean, composer: Composer, changed: Int) = restartable(composer, -1870450008, app.vpn.ui.ProtoBlockLambda1(changed, 3, connected)) { speedTestRouteBody(connected) }

    /** The speed test history (SpeedTestHistoryStore entries, newest first) with its clear button. */
    @Composable
    @JvmName("speedTestHistory")
    fun k(history: List<*>, onClear: () -> kotlin.Any) {
        k(history, onClear, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun speedTestHistoryBody(history: List<*>, onClear: () -> kotlin.Any) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.speedtest_history), Modifier.weight(1f), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleMedium)
                if (history.isNotEmpty()) {
                    androidx.compose.material3.TextButton(onClick = { onClear() }) { Text(stringResource(R.string.speedtest_history_clear)) }
                }
            }
            if (history.isEmpty()) {
                Text(stringResource(R.string.speedtest_history_empty), color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall)
            }
            history.filterIsInstance<com.fenremex.vpn.data.SpeedTestHistoryEntry>().forEach { entry ->
                Text(
                    String.format(java.util.Locale.US, "↓ %.1f  ↑ %.1f Mbps · %d ms", entry.downloadMbps, entry.uploadMbps, entry.pingMs),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    /** k called with an explicit composer. */
    @JvmStatic
    fun k(history: List<*>, onClear: () -> kotlin.Any, composer: Composer, changed: Int) = restartable(composer, -1870450009, app.vpn.ui.ServerDataComposableDispatcher(changed, 9, history, onClear)) { speedTestHistoryBody(history, onClear) }

    /**
     * Starts one speed test run on these state holders (StartTestFunction), unless one is running:
     * clears the error text, result, progress, speed, ping and jitter, sets RUNNING and launches the
     * speed test loop (ReferralLoadCoroutine, f0_2.J) on [scope] with the phase, progress, speed,
     * step, ping and jitter holders, the history store and the result, history and run state.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun G(
        scope: kotlinx.coroutines.CoroutineScope, errorState: androidx.compose.runtime.MutableState<*>,
        statusState: androidx.compose.runtime.MutableState<*>, phaseState: androidx.compose.runtime.MutableState<*>,
        progress: androidx.compose.runtime.MutableFloatState, speed: androidx.compose.runtime.MutableFloatState,
        step: androidx.compose.runtime.MutableIntState, ping: androidx.compose.runtime.MutableFloatState,
        jitter: androidx.compose.runtime.MutableFloatState, resultState: androidx.compose.runtime.MutableState<*>,
        apiClient: com.fenremex.vpn.data.ApiClient, viaVpn: Boolean, historyStore: app.network.SpeedTestHistoryStore,
        historyState: androidx.compose.runtime.MutableState<*>,
    ) {
        if (statusState.value == app.ui3.RunState.RUNNING) return
        (errorState as androidx.compose.runtime.MutableState<kotlin.Any?>).value = null
        (resultState as androidx.compose.runtime.MutableState<kotlin.Any?>).value = null
        progress.floatValue = 0f
        speed.floatValue = 0f
        ping.floatValue = 0f
        jitter.floatValue = 0f
        (statusState as androidx.compose.runtime.MutableState<kotlin.Any?>).value = app.ui3.RunState.RUNNING
        scope.launch(block = app.ui3.ReferralLoadCoroutine(
            apiClient, viaVpn, phaseState, progress, speed, step, ping, jitter, historyStore, resultState, historyState, statusState,
        ))
    }

    /** J as Kotlin calls it (ReferralLoadCoroutine): the speed test loop on the caller's coroutine. */
    @JvmName("speedTestLoop")
    suspend fun J(
        apiClient: com.fenremex.vpn.data.ApiClient, viaVpn: Boolean, onPhase: (kotlin.Any?) -> kotlin.Any?, onProgress: (kotlin.Any?) -> kotlin.Any?,
        onSpeed: (kotlin.Any?) -> kotlin.Any?, onStep: (kotlin.Any?) -> kotlin.Any?, onPing: (kotlin.Any?) -> kotlin.Any?, onJitter: (kotlin.Any?) -> kotlin.Any?,
        onResult: (kotlin.Any?) -> kotlin.Any?, onError: () -> Unit,
    ): kotlin.Any? = kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation ->
        J(apiClient, viaVpn, onPhase, onProgress, onSpeed, onStep, onPing, onJitter, onResult, onError, continuation)
    }

    /**
     * The speed test loop, as the minified build's state machine over SuspendState (which calls J
     * again, every other argument null, when a suspended step resumes): the ping phase (step 1)
     * pings SPEED_TEST_PINGS times and reports the median as ping and the mean difference between
     * consecutive pings as jitter; the download phase (step 2) takes SPEED_TEST_BYTES
     * (ApiClient.download); the upload phase (step 3) sends as many (ProgressRequestBody, measured
     * by measureUploadSpeed). Progress runs 0 to 0.1 over the pings, to 0.55 over the download and
     * to 1 over the upload; speed is the phase's Mbps so far. The SpeedResult goes to onResult; a
     * failed step calls onError instead.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun J(
        apiClient: com.fenremex.vpn.data.ApiClient?, viaVpn: Boolean, onPhase: ((kotlin.Any?) -> kotlin.Any?)?, onProgress: ((kotlin.Any?) -> kotlin.Any?)?,
        onSpeed: ((kotlin.Any?) -> kotlin.Any?)?, onStep: ((kotlin.Any?) -> kotlin.Any?)?, onPing: ((kotlin.Any?) -> kotlin.Any?)?, onJitter: ((kotlin.Any?) -> kotlin.Any?)?,
        onResult: ((kotlin.Any?) -> kotlin.Any?)?, onError: (() -> Unit)?, continuation: kotlin.coroutines.Continuation<kotlin.Any?>,
    ): kotlin.Any? {
        val st: app.ui3.SuspendState
        if (continuation is app.ui3.SuspendState && continuation.state < 0) {
            st = continuation
            st.state -= Int.MIN_VALUE
        } else {
            st = app.ui3.SuspendState(continuation)
            st.lastResult = apiClient
            st.enabled = viaVpn
            st.onEmit = onPhase
            st.onError = onProgress
            st.onCancel = onSpeed
            st.onStart = onStep
            st.onDone = onResult
            st.onFinish = onError
            st.size = SPEED_TEST_PINGS
        }
        val api = st.lastResult as com.fenremex.vpn.data.ApiClient
        val phase = st.onEmit as (kotlin.Any?) -> kotlin.Any?
        val progress = st.onError as (kotlin.Any?) -> kotlin.Any?
        val speed = st.onCancel as (kotlin.Any?) -> kotlin.Any?
        val step = st.onStart as (kotlin.Any?) -> kotlin.Any?
        try {
            while (true) {
                // Each step but the last hands its work to a suspend block that returns its value
                // or its failure; a value returned at once goes on as a resumed one would.
                val work: suspend () -> kotlin.Any?
                when (st.state) {
                    0 -> {
                        phase(app.vpn.ui.SpeedTestPhase.PING)
                        step(1)
                        work = {
                            runCatching {
                                val pings = ArrayList<Int>()
                                while (pings.size < st.size) {
                                    pings.add(api.ping())
                                    progress(0.1f * pings.size / st.size)
                                }
                                st.index = pings.sorted()[pings.size / 2]
                                st.count = pings.zipWithNext { a, b -> kotlin.math.abs(a - b) }.average().toInt()
                                onPing!!(st.index.toFloat())
                                onJitter!!(st.count.toFloat())
                                pings
                            }.getOrElse { it }
                        }
                    }
                    1 -> {
                        st.items = resumed(st) as List<*>
                        phase(app.vpn.ui.SpeedTestPhase.DOWNLOAD)
                        step(2)
                        speed(0f)
                        work = {
                            runCatching {
                                api.download(SPEED_TEST_BYTES) { done, total, elapsedMs ->
                                    speed(speedTestMbps(done, elapsedMs))
                                    progress(0.1f + 0.45f * (if (total <= 0L) 0f else (done.toFloat() / total).coerceIn(0f, 1f)))
                                }
                            }.getOrElse { it }
                        }
                    }
                    2 -> {
                        st.progress = (resumed(st) as Double).toFloat()
                        phase(app.vpn.ui.SpeedTestPhase.UPLOAD)
                        step(3)
                        speed(0f)
                        val counter = kotlin.jvm.internal.Ref.LongRef()
                        st.flow = counter
                        val startTime = System.currentTimeMillis()
                        val body = app.network.ProgressRequestBody(SPEED_TEST_BYTES.toLong(), ByteArray(64 * 1024), counter, startTime) { mbps, fraction ->
                            speed(mbps)
                            progress(0.55f + 0.45f * fraction)
                        }
                        val builder = okhttp3.Request.Builder().url(api.baseUrl + "/api/mobile/speedtest/upload").post(body)
                        api.applyAuthHeaders(builder)
                        work = {
                            runCatching {
                                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                                    api.measureUploadSpeed(builder.build(), startTime, counter)
                                }
                            }.getOrElse { it }
                        }
                    }
                    3 -> {
                        val upload = resumed(st) as Float
                        progress(1f)
                        (st.onDone as (kotlin.Any?) -> kotlin.Any?)(app.ui3.SpeedResult(st.progress, upload, st.index, st.count, st.enabled))
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                st.state++
                val value = work.startCoroutineUninterceptedOrReturn(st)
                if (value === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) return value
                st.resumeResult = value
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            app.logging.AppLogger.logWarning("speed test failed: $e")
            (st.onFinish as () -> Unit)()
            return Unit
        }
    }

    /** The value the last step resumed J with; its failure is thrown. */
    private fun resumed(st: app.ui3.SuspendState): kotlin.Any? {
        val value = st.resumeResult
        if (value is Throwable) throw value
        return value
    }

    /** Megabits per second for [bytes] in [elapsedMs] (at least 1 ms). */
    private fun speedTestMbps(bytes: Long, elapsedMs: Long): Float = (bytes * 8.0 / elapsedMs.coerceAtLeast(1L) / 1000.0).toFloat()

    private const val SPEED_TEST_PINGS = 5
    private const val SPEED_TEST_BYTES = 10_000_000

    /** The partner KPI card: ScreenRenderer's KPI list (kind 4) in a glass card. */
    @Composable
    @JvmName("partnerKpis")
    fun p(kpis: com.fenremex.vpn.data.PartnerKpis) {
        p(kpis, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun partnerKpisBody(kpis: com.fenremex.vpn.data.PartnerKpis) {
        app.widgets.Cards.GlassCard(Modifier.fillMaxWidth()) { app.vpn.ui.ScreenRenderer(4, kpis).Render(this) }
    }

    /** p called with an explicit composer. */
    @JvmStatic
    fun p(kpis: com.fenremex.vpn.data.PartnerKpis, composer: Composer, changed: Int) = restartable(composer, -1870450010, app.ui3.ProtoFieldWriter(changed, 7, kpis)) { partnerKpisBody(kpis) }

    /** The partner network card: app.ui3.PartnerNetworkStats in a glass card. */
    @Composable
    @JvmName("partnerNetwork")
    fun u(total: Int, active: Int, maxDepth: Int, truncated: Boolean) {
        u(total, active, maxDepth, truncated, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun partnerNetworkBody(total: Int, active: Int, maxDepth: Int, truncated: Boolean) {
        app.widgets.Cards.GlassCard(Modifier.fillMaxWidth()) { PartnerNetworkStats(total, active, maxDepth, truncated) }
    }

    /** u called with an explicit composer. */
    @JvmStatic
    fun u(total: Int, active: Int, maxDepth: Int, truncated: Boolean, composer: Composer, changed: Int) =
        restartable(composer, -1870450011, app.ui3.ConfigContentLambda(truncated, total, active, maxDepth, changed)) { partnerNetworkBody(total, active, maxDepth, truncated) }

    /** The partner tree card: ScreenRenderer's tree (kind 5) in a glass card; no card for an empty tree. */
    @Composable
    @JvmName("partnerTree")
    fun E(nodes: List<com.fenremex.vpn.data.PartnerTreeNode>) {
        E(nodes, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun partnerTreeBody(nodes: List<com.fenremex.vpn.data.PartnerTreeNode>) {
        if (nodes.isEmpty()) return
        app.widgets.Cards.GlassCard(Modifier.fillMaxWidth()) { app.vpn.ui.ScreenRenderer(5, nodes).Render(this) }
    }

    /** E called with an explicit composer. */
    @JvmStatic
    fun E(nodes: List<com.fenremex.vpn.data.PartnerTreeNode>, composer: Composer, changed: Int) = restartable(composer, -1870450012, app.ui3.ListContentLambda(changed, 0, nodes)) { partnerTreeBody(nodes) }

    /** One speed test history row: download / upload in Mbps and the ping. */
    @Composable
    @JvmName("speedHistoryRow")
    fun j(entry: com.fenremex.vpn.data.SpeedTestHistoryEntry) {
        j(entry, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun speedHistoryRowBody(entry: com.fenremex.vpn.data.SpeedTestHistoryEntry) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                String.format(java.util.Locale.US, "%.1f / %.1f Mbps", entry.downloadMbps, entry.uploadMbps),
                color = themeColor(AppTheme.colorOnBackground),
                style = MaterialTheme.typography.bodySmall,
            )
            Text("${entry.pingMs} ms", color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall)
        }
    }

    /** j called with an explicit composer. */
    @JvmStatic
    fun j(entry: com.fenremex.vpn.data.SpeedTestHistoryEntry, composer: Composer, changed: Int) = restartable(composer, -1870450013, app.ui3.ProtoFieldWriter(changed, 11, entry)) { speedHistoryRowBody(entry) }

    /** A label and its value at the two ends of a row (the partner KPIs); [highlight] sets the value bold in the accent colour. */
    @Composable
    @JvmName("kpiRow")
    fun o(label: String, value: String, highlight: Boolean = false) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodyMedium)
            Text(
                value,
                color = themeColor(if (highlight) AppTheme.colorOnSurfaceVariant else AppTheme.colorOnBackground),
                fontWeight = if (highlight) FontWeight.Bold else FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /** o called with an explicit composer; defaults bit 2 leaves highlight false. */
    @JvmStatic
    fun o(label: String, value: String, highlight: Boolean, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) { o(label, value, defaults and 4 == 0 && highlight) }

    /** The referral's invite link card for [viewModel] (ScreenActionDispatcher kind 1). */
    @JvmStatic
    fun d(viewModel: app.devices.ReferralViewModel, composer: Composer, changed: Int) =
        app.ui3.referralRestartable(viewModel, composer, changed, 1) { app.ui3.ReferralCodeCard(viewModel, 1) }

    /** The speed test's phase name (ping, download or upload). */
    @JvmStatic
    @Composable
    fun z(phase: app.vpn.ui.SpeedTestPhase) {
        Text(
            stringResource(
                when (phase) {
                    app.vpn.ui.SpeedTestPhase.DOWNLOAD -> R.string.speedtest_phase_download
                    app.vpn.ui.SpeedTestPhase.PING -> R.string.speedtest_phase_ping
                    app.vpn.ui.SpeedTestPhase.UPLOAD -> R.string.speedtest_phase_upload
                },
            ),
            color = themeColor(AppTheme.colorOnSurface),
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /** A step line: its icon (a check once [state] is DONE, CheckIconLambda) in [color] and [text]. */
    @JvmStatic
    @Composable
    fun y(icon: ImageVector, text: String, state: app.ui3.SyncState, color: Long) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            app.ui3.CheckIconLambda(state, color, icon, color).invoke(androidx.compose.runtime.currentComposer, 0)
            Spacer(Modifier.width(8.dp))
            Text(
                text,
                color = themeColor(if (state == app.ui3.SyncState.PENDING) AppTheme.colorOnSurface else AppTheme.colorOnBackground),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /** A step's box: [content] on a tint of [color], stronger while [state] is ACTIVE. */
    @JvmStatic
    @Composable
    fun b(state: app.ui3.SyncState, color: Long, content: androidx.compose.runtime.internal.ComposableLambda) {
        Box(
            Modifier.fillMaxWidth()
                .background(themeColor(color).copy(alpha = if (state == app.ui3.SyncState.ACTIVE) 0.16f else 0.06f), RoundedCornerShape(12.dp))
                .padding(12.dp),
        ) { content.invoke(androidx.compose.runtime.currentComposer, 0) }
    }
}
