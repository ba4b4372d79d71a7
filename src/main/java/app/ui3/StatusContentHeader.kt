/*
 * Builds the column content for the tunnel row: the state text is chosen from three flags and
 * drawn with InfoRow beside the key icon. The column scope goes unused.
 */
package app.ui3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.VpnKey
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.news.ui.InfoRow
import app.widgets.runComposable
import com.fenremex.vpn.R

/**
 * The status screen's header card: the tunnel row with its state, disconnecting first, then
 * connecting, then connected, else disconnected.
 */
class StatusContentHeader(
    private val connected: Boolean,
    private val connecting: Boolean,
    private val disconnecting: Boolean,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Under mask 17, a value of 16 while the composer is skipping keeps the last output
        // instead of redrawing.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            val state = stringResource(
                when {
                    // The first true flag wins. With connected and disconnecting both true the row
                    // reads disconnecting, and with all three false it falls through to
                    // disconnected.
                    disconnecting -> R.string.status_disconnecting
                    connecting -> R.string.status_connecting
                    connected -> R.string.status_connected
                    else -> R.string.status_disconnected
                },
            )
            InfoRow(Icons.Rounded.VpnKey, stringResource(R.string.status_tunnel), state, currentComposer, 0)
        }
    }
}
