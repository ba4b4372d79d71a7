/*
 * Composes a data-usage card inside a column: a bold title, a row with the used, remaining and
 * total amounts run through formatBytes, a rounded progress bar, and a caption naming the plan and
 * its total. Every value comes from the constructor, so the card shows new numbers only when a new
 * instance is built. invoke adapts the card to a (ColumnScope, Composer, Int) lambda by running
 * content on the given composer.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.widgets.themeColor
import ui.theme.AppTheme
import app.widgets.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.UsageStat
import app.vpn.formatBytes
import com.fenremex.vpn.R
import com.fenremex.vpn.data.BootstrapEntitlement

class DataUsageCard(
    private val progress: Float,
    private val color: Color,
    private val entitlement: BootstrapEntitlement,
    private val totalBytes: Long,
    private val usedBytes: Long,
    private val remainingBytes: Long
) : (ColumnScope, Composer, Int) -> Unit {
    /** Runs [content] on the caller's composer, as a composable lambda of the scope. */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The changed flags are not passed on, so content gets no skipping hints from the caller.
        runComposable(composer) { scope.content() }
    }

    @Composable
    private fun ColumnScope.content() {
        Text(text = stringResource(R.string.data_usage_title), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = themeColor(AppTheme.colorOnBackground))
        Spacer(Modifier.height(16.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            UsageStat(stringResource(R.string.plan_label_used), formatBytes(usedBytes))
            UsageStat(stringResource(R.string.plan_label_remaining), formatBytes(remainingBytes))
            UsageStat(stringResource(R.string.data_total), formatBytes(totalBytes))
        }
        Spacer(Modifier.height(14.dp))
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxWidth().height(10.dp).clip(CircleShape),
            color = color,
            trackColor = themeColor(AppTheme.colorOnSurface).copy(alpha = 0.2f)
        )
        Spacer(Modifier.height(6.dp))
        // When planName is null, the default plan name fills the first placeholder of
        // plan_progress, and the formatted total fills the second.
        Text(text = stringResource(R.string.plan_progress, entitlement.planName ?: stringResource(R.string.plan_default_name), formatBytes(totalBytes)), style = MaterialTheme.typography.labelSmall, color = themeColor(AppTheme.colorOnSurface))
    }
}
