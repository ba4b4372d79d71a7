/*
 * Shows the tunnel status as one row: a VPN icon, a column of three fixed resource strings, and a
 * small status dot. Only the dot's colour depends on the enabled, starting and stopping flags
 * passed to the constructor.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.di.StringResources
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VpnLock
import app.widgets.themeColor
import ui.theme.AppTheme

class TunnelStatusCard(
    private val enabled: Boolean,
    private val starting: Boolean,
    private val stopping: Boolean
) {

    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Rounded.VpnLock,
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = themeColor(AppTheme.colorPrimary)
            )
            // weight(1f) lets the text column take all the width left after the 36 dp icon and the
            // 12 dp dot, with 14 dp gaps between the three.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(StringResources.status_tunnel),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = stringResource(StringResources.vpn_tunnel_yuntong),
                    color = themeColor(AppTheme.colorOnBackground),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = stringResource(StringResources.tunnel_footer),
                    modifier = Modifier.padding(top = 4.dp),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // Status dot: success colour when up, dimmed when idle, accent while changing state
            var background = themeColor(AppTheme.colorPrimary)
            // Enabled takes precedence even if starting or stopping is also true, and the dot dims
            // to 40% alpha only when all three flags are false. For example, enabled false with
            // starting true keeps the primary colour, and enabled true with stopping true shows
            // the success colour.
            if (enabled) {
                background = themeColor(AppTheme.colorSuccess)
            } else if (!starting && !stopping) {
                background = themeColor(AppTheme.colorOnSurface).copy(alpha = 0.4f)
            }
            // The dot is clipped to a circle before the background is drawn, so the colour fills a
            // 12 dp circle rather than a square.
            Box(modifier = Modifier.size(12.dp).clip(CircleShape).background(background))
        }
    }
}
