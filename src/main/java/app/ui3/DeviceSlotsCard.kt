/*
 * Renders a device-slot usage card into a column: a tinted device badge, the count in use over the
 * limit, a status line, a progress bar and, when over the limit, a warning row. The caller builds
 * a DeviceSlotsCard with every value already worked out and passes it where a (ColumnScope,
 * Composer, Int) function is expected. invoke hands the caller's composer to runComposable, which
 * runs the private content composable in that scope. The badge, count and bar are coloured from
 * tint, while the over-limit texts use the theme's danger colour. The count comes from inUse and
 * limit, the status line from allowance.remaining and overLimit, so the card shows them as given
 * without reconciling them.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.WarningAmber
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.widgets.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.di.StringResources
import com.fenremex.vpn.data.DeviceAllowanceDto
import androidx.compose.material.icons.rounded.Devices
import app.widgets.themeColor
import ui.theme.AppTheme

/**
 * Holds every value the card displays. Nothing is derived from these fields here except the choice
 * of status text, so the card shows whatever mix of progress, tint, overLimit, inUse, limit and
 * allowance it receives.
 */
class DeviceSlotsCard(
    val progress: Float,
    val tint: Color,
    val overLimit: Boolean,
    val allowance: DeviceAllowanceDto,
    val inUse: Int,
    val limit: Int,
) : (ColumnScope, Composer, Int) -> Unit {

    /** Runs [content] on the caller's composer, as a composable lambda of the scope. */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        runComposable(composer) { scope.content() }
    }

    /**
     * Emits a header row, a spacer, the progress bar and an optional warning row. Because this is
     * a ColumnScope extension, they stack inside the caller's column rather than in a column of
     * their own.
     */
    @Composable
    private fun ColumnScope.content() {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 56 dp circular badge: clipping to CircleShape before background keeps the 16% tint
            // fill round, and the 40% tint border uses the same shape, so it traces that edge.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(CircleShape)
                    .background(tint.copy(alpha = 0.16f))
                    .border(1.dp, tint.copy(alpha = 0.4f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // Decorative only, so contentDescription is null; the title text beside it carries
                // the meaning.
                Icon(
                    imageVector = Icons.Rounded.Devices,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = tint
                )
            }
            // weight(1f) lets this text column take whatever width the row has left after the
            // fixed 56 dp badge and the 16 dp gap.
            Column(Modifier.weight(1f)) {
                Text(
                    stringResource(StringResources.devices_slots_title),
                    style = MaterialTheme.typography.labelMedium,
                    color = themeColor(AppTheme.colorOnSurface)
                )
                // Bottom alignment lines the large count and the smaller suffix up along their
                // lower edges, and the suffix's 2 dp bottom padding lifts it slightly. For inUse 3
                // and limit 5 this reads "3 / 5".
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(
                        inUse.toString(),
                        style = MaterialTheme.typography.headlineMedium,
                        color = tint,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        " / $limit",
                        modifier = Modifier.padding(bottom = 2.dp),
                        style = MaterialTheme.typography.titleLarge,
                        color = themeColor(AppTheme.colorOnBackground),
                        fontWeight = FontWeight.Medium
                    )
                }
                Text(
                    text = when {
                        // overLimit is checked first, so it wins over the remaining count: a
                        // positive remaining still shows the over-limit text when overLimit is
                        // true.
                        overLimit -> stringResource(StringResources.devices_over_limit)
                        // Zero and negative remaining both read as full.
                        allowance.remaining <= 0 -> stringResource(StringResources.devices_slots_full)
                        // Exactly one slot left gets its own string. For remaining 4, the else
                        // branch formats devices_slots_left with 4.
                        allowance.remaining == 1 -> stringResource(StringResources.devices_slots_one_left)
                        else -> stringResource(StringResources.devices_slots_left, allowance.remaining)
                    },
                    style = MaterialTheme.typography.bodySmall,
                    color = if (overLimit) themeColor(AppTheme.colorDanger) else themeColor(AppTheme.colorOnSurface)
                )
            }
        }
        Spacer(Modifier.height(14.dp))
        // The lambda form of progress is read at draw time. LinearProgressIndicator treats the
        // value as a fraction, where 0 is an empty track and 1 is a full one.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .clip(RoundedCornerShape(50)),
            color = tint,
            trackColor = Color.White.copy(alpha = 0.08f),
            strokeCap = StrokeCap.Round
        )
        // The warning row appears only over the limit, 12 dp below the bar, with its icon and hint
        // text both in the danger colour.
        if (overLimit) {
            Spacer(Modifier.height(12.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Rounded.WarningAmber,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = themeColor(AppTheme.colorDanger)
                )
                Text(
                    text = stringResource(StringResources.devices_over_limit_hint),
                    style = MaterialTheme.typography.bodySmall,
                    color = themeColor(AppTheme.colorDanger).copy(alpha = 0.9f)
                )
            }
        }
    }
}
