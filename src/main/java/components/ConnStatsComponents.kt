/*
 * Builds the connection stats cards as static functions that take a Composer explicitly instead of
 * being annotated composables. Each function hands the caller's composer to runComposable or
 * restartable and draws its content inside Cards.GlassCard. The server row function first turns
 * its row into an animated uptime fraction and a local clock time, then builds the card from them.
 */
package components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.ui3.ConnStatsContent
import app.ui3.ServerDisplay
import app.ui3.ServerStatusCard
import app.vpn.LocationItem
import app.vpn.VpnProtocol
import app.widgets.Cards
import app.widgets.runComposable
import app.widgets.restartable
import com.fenremex.vpn.data.ServerStatusFleetDto
import com.fenremex.vpn.data.ServerStatusRowDto
import app.vpn.ui.ScreenRenderer
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The connection stats page's cards (ConnStatsContent variant 0), called with an explicit composer. */
object ConnStatsComponents {
    /** The tunnel summary card: ConnStatsContent's variant 1 in a glass card. */
    @JvmStatic
    fun ConnectionStatus(
        connected: Boolean,
        connecting: Boolean,
        disconnecting: Boolean,
        location: LocationItem,
        protocol: VpnProtocol,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = runComposable(composer) {
        // LocalContext.current is read inside the composable block because it needs an active
        // composition, and the context is then handed to ConnStatsContent.
        val context = LocalContext.current
        Cards.GlassCard {
            // The built content is invoked with the card's receiver, the composer current inside
            // the card, and a changed mask of 0.
            ConnStatsContent(connected, connecting, disconnecting, location, context, protocol)(this, currentComposer, 0)
        }
    }

    /** The fleet card: the first commit's fleet summary (ScreenRenderer kind 1) in a glass card. */
    @JvmStatic
    fun ServerFleetCard(fleet: ServerStatusFleetDto, sampledAt: String?, composer: Composer, changed: Int) =
        restartable(composer, -1870450024, app.vpn.ui.ServerDataComposableDispatcher(changed, 2, fleet, sampledAt)) {
            Cards.GlassCard { ScreenRenderer(1, fleet).Render(this) }
        }

    /** One server's card: ServerStatusCard's body with the server's flag, label and last check time. */
    @JvmStatic
    fun ServerStatusRow(row: ServerStatusRowDto, composer: Composer, changed: Int) =
        restartable(composer, -1870450025, app.ui3.ProtoFieldWriter(changed, 0, row)) {
            // Percent becomes a 0..1 fraction and is clamped, so 99.5 gives 0.995, 120 gives 1 and
            // a negative value gives 0. Later changes animate toward the new value.
            val uptime = animateFloatAsState((row.uptimePercent / 100.0).toFloat().coerceIn(0f, 1f), label = "uptime")
            // Text that Instant.parse rejects yields null instead of throwing.
            val checkedAt = runCatching { Instant.parse(row.lastCheck) }.getOrNull()
            // A parsed time is shown as hours and minutes in the device zone, so 14:05 UTC in a
            // UTC+2 zone shows "16:05". On a failed parse, the raw lastCheck text is shown
            // instead.
            val timeText = checkedAt?.atZone(ZoneId.systemDefault())
                ?.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())) ?: row.lastCheck
            // The subtitle joins region and protocol with a middle dot, so region "EU" and
            // protocol "WG" give "EU · WG".
            val display = ServerDisplay(row.flag, row.label, row.region + " · " + row.protocol)
            Cards.GlassCard {
                // The epoch millis of the check are passed, or 0L when the time could not be
                // parsed.
                with(ServerStatusCard(row, uptime, timeText, checkedAt?.toEpochMilli() ?: 0L, display)) { Content() }
            }
        }
}
