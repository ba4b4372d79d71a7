/*
 * Shows the current VPN connection stage as centered, medium-weight title text, resolved to a
 * localized string. The composable gets its text through the label extension, which maps each of
 * the eight listed states to its own string resource.
 */
package app.vpn.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.widgets.themeColor
import com.fenremex.vpn.R
import ui.theme.AppTheme
import app.vpn.VpnConnectionState

/**
 * The AnimatedContentScope receiver means this can only be called from inside an AnimatedContent
 * content block.
 */
@Composable
internal fun AnimatedContentScope.ConnectStageLabel(s: VpnConnectionState) {
    Text(
        text = s.label(),
        color = themeColor(AppTheme.colorOnBackground),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

/**
 * The when is used as an expression with no else branch, so it compiles only while it covers every
 * VpnConnectionState value. A new state therefore needs a new string mapping here. stringResource
 * is composable, which is why this lookup must run during composition.
 */
@Composable
internal fun VpnConnectionState.label(): String = stringResource(
            when (this) {
                VpnConnectionState.PREPARING       -> R.string.connect_stage_preparing
                VpnConnectionState.AUTHENTICATING  -> R.string.connect_stage_authenticating
                VpnConnectionState.FETCHING_CONFIG -> R.string.connect_stage_fetching_config
                VpnConnectionState.CREATING_TUNNEL -> R.string.connect_stage_creating_tunnel
                VpnConnectionState.TUNNEL_CREATED  -> R.string.connect_stage_tunnel_created
                VpnConnectionState.HANDSHAKE       -> R.string.connect_stage_handshake
                VpnConnectionState.SECURING        -> R.string.connect_stage_securing
                VpnConnectionState.FINALIZING      -> R.string.connect_stage_finalizing
            }
        )
