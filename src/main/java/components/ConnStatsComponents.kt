package components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.rounded.Group
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material.icons.rounded.Storage
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui3.ConnStatsContent
import app.ui3.ServerDisplay
import app.ui3.ServerStatusCard
import app.vpn.LocationItem
import app.vpn.VpnProtocol
import app.vpn.formatBytes
import app.widgets.Cards
import app.widgets.runComposable
import app.widgets.themeColor
import com.fenremex.vpn.R
import com.fenremex.vpn.data.ServerStatusFleetDto
import com.fenremex.vpn.data.ServerStatusRowDto
import com.google.crypto.tink.shaded.protobuf.r0_2
import ui.theme.AppTheme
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
        val context = LocalContext.current
        Cards.GlassCard {
            ConnStatsContent(connected, connecting, disconnecting, location, context, protocol)(this, currentComposer, 0)
        }
    }

    /** The fleet card: servers online, live sessions, bandwidth, traffic today and average uptime. */
    @JvmStatic
    fun ServerFleetCard(fleet: ServerStatusFleetDto, @Suppress("UNUSED_PARAMETER") sampledAt: String?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runComposable(composer) {
            Cards.GlassCard {
                Text(
                    stringResource(R.string.connstats_fleet_online, fleet.onlineCount, fleet.totalCount),
                    color = themeColor(AppTheme.colorOnBackground),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    stringResource(R.string.connstats_uptime_avg, fleet.avgUptimePercent),
                    color = themeColor(AppTheme.colorOutline),
                    style = MaterialTheme.typography.labelMedium,
                )
                Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    d0.f_2.l(androidx.compose.material.icons.Icons.Rounded.Group, stringResource(R.string.connstats_active_sessions), fleet.totalConnections.toString(), Modifier.weight(1f))
                    d0.f_2.l(androidx.compose.material.icons.Icons.Rounded.Speed, stringResource(R.string.connstats_live_bandwidth), r0_2.c0(fleet.totalBandwidthBps), Modifier.weight(1f))
                    d0.f_2.l(androidx.compose.material.icons.Icons.Rounded.Storage, stringResource(R.string.connstats_traffic_today), formatBytes(fleet.trafficTodayBytes), Modifier.weight(1f))
                }
            }
        }

    /** One server's card: ServerStatusCard's body with the server's flag, label and last check time. */
    @JvmStatic
    fun ServerStatusRow(row: ServerStatusRowDto, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runComposable(composer) {
            val uptime = animateFloatAsState((row.uptimePercent / 100.0).toFloat().coerceIn(0f, 1f), label = "uptime")
            val checkedAt = runCatching { Instant.parse(row.lastCheck) }.getOrNull()
            val timeText = checkedAt?.atZone(ZoneId.systemDefault())
                ?.format(DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())) ?: row.lastCheck
            val display = ServerDisplay(row.flag, row.label, row.region + " · " + row.protocol)
            Cards.GlassCard {
                with(ServerStatusCard(row, uptime, timeText, checkedAt?.toEpochMilli() ?: 0L, display)) { Content() }
            }
        }
}
