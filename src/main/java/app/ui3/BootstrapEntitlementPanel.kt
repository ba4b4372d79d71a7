/*
 * Fills a column with up to three InfoRows from a BootstrapEntitlement, separated by 12 dp
 * spacers. Byte counts go through formatBytes only when the entitlement has a package. Otherwise
 * both byte rows show the fallback text, or empty text when fallback is null.
 */
package app.ui3

import app.vpn.formatBytes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CalendarMonth
import androidx.compose.material.icons.rounded.DataUsage
import androidx.compose.material.icons.rounded.Storage
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.news.ui.InfoRow
import app.widgets.runComposable
import com.fenremex.vpn.R
import com.fenremex.vpn.data.BootstrapEntitlement
import com.google.crypto.tink.shaded.protobuf.s0_2

/**
 * Card content built from the bootstrap entitlement, by kind. Kind 7 is the status screen's data
 * card: data used, data remaining (both as [fallback] when there is no package) and, when known,
 * the days remaining.
 */
class BootstrapEntitlementPanel(
    @Suppress("unused") private val kind: Int,
    private val entitlement: BootstrapEntitlement,
    private val fallback: String?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when changed masked with 17 equals 16 (bit 4 set, bit 0 clear)
        // and the composer reports it can skip. For example, changed 16 can skip, while 17 or 0
        // always recomposes.
        if ((changed and 17) == 16 && composer.skipping) {
            // skipToGroupEnd must run before the early return so that the composer's group stays
            // balanced.
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            // Computed once and shared by both byte rows, with a null fallback turned into an
            // empty string.
            val usage = fallback.orEmpty()
            InfoRow(
                Icons.Rounded.DataUsage,
                stringResource(R.string.status_data_used),
                if (entitlement.hasPackage) formatBytes(entitlement.usedBytes) else usage,
                currentComposer,
                0,
            )
            Spacer(Modifier.height(12.dp))
            InfoRow(
                Icons.Rounded.Storage,
                stringResource(R.string.status_data_remaining),
                if (entitlement.hasPackage) formatBytes(entitlement.remainingBytes) else usage,
                currentComposer,
                0,
            )
            // A null daysRemaining drops both the spacer and the row, so the card then ends at the
            // remaining-data row.
            entitlement.daysRemaining?.let { days ->
                Spacer(Modifier.height(12.dp))
                InfoRow(
                    Icons.Rounded.CalendarMonth,
                    stringResource(R.string.status_days_remaining),
                    stringResource(R.string.status_days_format, days),
                    currentComposer,
                    0,
                )
            }
        }
    }
}
