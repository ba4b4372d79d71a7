/*
 * Shows the partner network figures as three labelled rows: total partners, active partners and
 * maximum depth. When truncated is true, a small note follows them. The counts are shown as plain
 * integers.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.di.StringResources
import ui.theme.AppTheme
import app.widgets.themeColor
import app.ui.labeledValue
import androidx.compose.ui.res.stringResource

// --- PartnerNetworkStats: aggregated partner network stats, shown as GlassCard content ---
@Composable
fun ColumnScope.PartnerNetworkStats(totalPartners: Int, activePartners: Int, maxDepth: Int, truncated: Boolean) {
    labeledValue(stringResource(StringResources.partner_network_total), totalPartners.toString())
    labeledValue(stringResource(StringResources.partner_network_active), activePartners.toString())
    labeledValue(stringResource(StringResources.partner_network_depth), maxDepth.toString())
    // The truncated note is only added when truncated is true. The three counts are always shown
    // unchanged, whatever the flag.
    if (truncated) {
        Text(
            text = stringResource(StringResources.partner_network_truncated),
            color = themeColor(AppTheme.colorOnSurface),
            style = MaterialTheme.typography.bodySmall
        )
    }
}
