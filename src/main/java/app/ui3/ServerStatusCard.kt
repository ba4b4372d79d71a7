/*
 * Renders one server's status into a Compose column as up to three stacked parts. The first is a
 * header row with a flag tile, title and subtitle. The second is an uptime block shown only for
 * online servers with positive uptime. The third is a row of three equal-width stat tiles. The
 * card reads from the server row data, a ready-made ServerDisplay and an uptime progress State.
 * Content must be called from a ColumnScope because it emits several siblings straight into the
 * caller's column and relies on Modifier.weight.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Storage
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Group
import app.vpn.formatBytes
import app.widgets.themeColor
import com.fenremex.vpn.R
import ui.theme.AppTheme
import com.fenremex.vpn.data.ServerStatusRowDto

class ServerStatusCard(
    val row: ServerStatusRowDto,
    val uptimeProgress: State<Float>,
    val timeText: String,
    val timeMillis: Long,
    val display: ServerDisplay,
) {
    /**
     * As a ColumnScope extension, Content adds its header row, optional uptime block and stats row
     * directly to the caller's Column, so they stack vertically with no wrapper of their own.
     */
    @Composable
    fun ColumnScope.Content() {
        // The typography is read once and then reused by every Text below.
        val typography = MaterialTheme.typography
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // This 48dp tile has 14dp rounded corners and a 12% alpha onSurfaceVariant background,
            // with the flag text centred inside it.
            Box(
                modifier =
                    Modifier.size(48.dp)
                        .clip(RoundedCornerShape(14.dp))
                        .background(themeColor(AppTheme.colorOnSurfaceVariant).copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = display.flag,
                    style = typography.headlineSmall,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives this column whatever width is left after the tile, the spacers and
            // the trailing items. A long title or subtitle is cut to one ellipsized line instead
            // of pushing the trailing items off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = display.title,
                    style = typography.titleSmall,
                    color = themeColor(AppTheme.colorOnBackground),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = display.subtitle,
                    style = typography.labelSmall,
                    color = themeColor(AppTheme.colorOnSurface),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            com.google.crypto.tink.shaded.protobuf.f0_2.C(row.loadLevel, null, 0)
            Spacer(modifier = Modifier.width(10.dp))
            d0.f_2.t(timeText, timeMillis)
        }

        // The whole uptime block, including the in-service line, is skipped for offline rows and
        // for rows whose uptimePercent is zero or below. For example, an online row with 0.0 jumps
        // straight to the stats row.
        if (row.online) {
            val uptime = row.uptimePercent
            if (uptime > 0.0) {
                Spacer(modifier = Modifier.height(14.dp))
                // SpaceBetween pushes the icon and label to the start and the uptime value to the
                // end of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Rounded.Verified,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = themeColor(AppTheme.colorOutline),
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = stringResource(R.string.connstats_uptime),
                            color = themeColor(AppTheme.colorOnSurface),
                            style = typography.labelMedium,
                        )
                    }
                    // uptime is passed as a format argument to connstats_uptime_value, so its
                    // shown form, such as decimals or a percent sign, comes from that string
                    // resource.
                    Text(
                        text = stringResource(R.string.connstats_uptime_value, uptime),
                        color = themeColor(AppTheme.colorOutline),
                        fontWeight = FontWeight.Bold,
                        style = typography.titleSmall,
                    )
                }
                Spacer(modifier = Modifier.height(6.dp))
                // The progress lambda reads uptimeProgress.value inside the indicator rather than
                // in Content itself. The bar is clipped to a 5dp rounded strip over a 15% alpha
                // track.
                LinearProgressIndicator(
                    progress = { uptimeProgress.value },
                    modifier = Modifier.fillMaxWidth().height(5.dp).clip(CircleShape),
                    color = themeColor(AppTheme.colorOutline),
                    trackColor = themeColor(AppTheme.colorOnSurface).copy(alpha = 0.15f),
                )
                val inServiceDays = row.inServiceDays
                // The in-service line needs positive inServiceDays. Because it sits inside the
                // uptime block, it never shows for offline servers or servers with no uptime.
                if (inServiceDays > 0) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.connstats_in_service, inServiceDays),
                        color = themeColor(AppTheme.colorOnSurface).copy(alpha = 0.8f),
                        style = typography.labelSmall,
                    )
                }
            }
        }
        // This spacer and the stats row always render, whatever the online and uptime values are.
        Spacer(modifier = Modifier.height(14.dp))
        // Each of the three tiles below takes weight(1f), so they split the width left after the
        // two 8dp gaps equally.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Live connections are shown as the plain toString of the count, with no grouping or
            // units.
            d0.f_2.l(
                Icons.Rounded.Group,
                stringResource(R.string.connstats_sessions),
                row.liveConnections.toString(),
                Modifier.weight(1f),
            )
            d0.f_2.l(
                Icons.Rounded.Download,
                stringResource(R.string.connstats_download),
                com.google.crypto.tink.shaded.protobuf.r0_2.b0(row.downloadBps),
                Modifier.weight(1f),
            )
            // Today's traffic is turned into display text by formatBytes before it reaches the
            // tile.
            d0.f_2.l(
                Icons.Rounded.Storage,
                stringResource(R.string.connstats_traffic_today),
                formatBytes(row.trafficTodayBytes),
                Modifier.weight(1f),
            )
        }
    }
}
