/*
 * Lays out the home screen's server block in one column: the location card, an optional notice and
 * the protocol switch. The whole column is one click target for the server picker, and the switch
 * takes the same active flag, so both stop responding together. The card's name and label are
 * computed from the location, the current server and whether the selector is not disabled.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.news.ui.CurrentLocationCard
import app.vpn.AutoSelection
import app.vpn.BrivoNoState
import app.vpn.LocationItem
import app.vpn.RegionLayout
import app.vpn.VpnProtocol
import app.vpn.VpnServerOption
import app.widgets.themeColor
import com.google.crypto.tink.shaded.protobuf.s0_2
import ui.theme.AppTheme

/**
 * The home screen's server selection: the current location card (a tap opens the server picker),
 * an optional notice under it, then the protocol switch. Both react only while [enabled] and not
 * [disabled]. A null [selection] shows automatic selection.
 */
@Composable
fun ServerSelector(
    selection: LocationItem?,
    protocol: VpnProtocol,
    enabled: Boolean,
    onOpenServerPicker: () -> Unit,
    onProtocolChange: (VpnProtocol) -> Unit,
    modifier: Modifier?,
    currentServer: VpnServerOption?,
    disabled: Boolean,
    @Suppress("UNUSED_PARAMETER") connectionMode: RegionLayout?,
    @Suppress("UNUSED_PARAMETER") brivoNoState: BrivoNoState?,
    notice: String?,
) {
    // A null selection falls back to AutoSelection, so the card is never given a null location.
    val location = selection ?: AutoSelection
    // Both flags gate input: enabled true with disabled true still gives false.
    val active = enabled && !disabled
    Column(
        modifier = (modifier ?: Modifier).fillMaxWidth().clickable(enabled = active, onClick = onOpenServerPicker),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The name and label get !disabled rather than active, so disabling the selector can
        // change the card's text, while a false enabled on its own does not.
        CurrentLocationCard(
            location,
            s0_2.regionDisplayName(LocalContext.current, location, currentServer, !disabled),
            s0_2.regionLabel(location, currentServer, !disabled),
            false,
            false,
            currentComposer,
            0,
        )
        // The 8 dp spacer sits inside the let, so no gap appears when notice is null.
        notice?.let {
            Spacer(Modifier.height(8.dp))
            Text(it, style = MaterialTheme.typography.bodySmall, color = themeColor(AppTheme.colorOnSurface))
        }
        Spacer(Modifier.height(12.dp))
        s0_2.ProtocolSwitch(protocol, active, onProtocolChange, null, currentComposer, 0)
    }
}
