/*
 * Draws the VPN screen inside a padded full-size Box. A centred column holds the status pill, then
 * a spinner or the server selector, then a blocked-connection notice or the connect button. An
 * optional caption is aligned to the bottom of the same Box, over the column. The flags
 * isConnected, isConnecting and isSelected drive the pill. They also decide whether the notice may
 * appear and which of onAccept, onDecline or onSkip a connect tap runs. draw holds no state of its
 * own and rereads the constructor values on each composition.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.news.ui.ConnectionStatusPill
import app.ui.ServerSelector
import app.widgets.Messages
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import app.vpn.LocationItem
import app.vpn.RegionLayout
import app.vpn.BrivoNoState
import app.vpn.VpnConnectionState
import app.vpn.VpnProtocol
import app.vpn.VpnServerOption
import app.vpn.ui.ConnectButton
import app.vpn.ui.ConnectionState
import com.fenremex.vpn.data.BootstrapResponse

// --- VpnScreenContent: LiquidBackground content of the VPN screen ---
// Logo, connection status, server selection and connect button; an optional caption is pinned to the bottom.
class VpnScreenContent(
    val caption: String?,
    val isConnected: Boolean,
    val isConnecting: Boolean,
    val isSelected: Boolean,
    val isLoading: Boolean,
    val isDisabled: Boolean,
    val onAction: () -> Unit,
    val style: LocationItem?,
    val shape: VpnProtocol,
    val enabled: Boolean,
    val onSecondaryAction: () -> Unit,
    val bodyContent: (VpnProtocol) -> Unit,
    val colors: VpnServerOption?,
    val textStyle: RegionLayout?,
    val padding: BrivoNoState?,
    val placeholder: String?,
    val showBanner: Boolean,
    val bootstrap: BootstrapResponse?,
    val onRetry: () -> Unit,
    val image: ConnectionState,
    val isVisible: Boolean,
    val onAccept: () -> Unit,
    val onDecline: () -> Unit,
    val onSkip: () -> Unit,
    val subtitle: String?,
    val tint: VpnConnectionState?,
    val elevation: Float,
    val onPrimary: () -> Unit,
    val onSecondary: () -> Unit
) {
    @Composable
    fun draw(scope: BoxScope) {
        Box(modifier = Modifier.fillMaxSize().padding(16.dp)) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                r0_2.d()
                Spacer(modifier = Modifier.height(16.dp))
                // isSelected is passed as the pill's disconnecting flag. It also counts as active
                // in the notice check and tap mapping below.
                ConnectionStatusPill(
                    connected = isConnected,
                    connecting = isConnecting,
                    disconnecting = isSelected,
                    modifier = null,
                    composer = currentComposer,
                    changed = 0
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The spinner replaces the selector only while loading and not disabled. When both
                // flags are true, the selector is shown with isDisabled instead. Tapping anywhere
                // on the spinner row calls onAction.
                if (isLoading && !isDisabled) {
                    Box(modifier = Modifier.fillMaxWidth().clickable { onAction() }, contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else {
                    // The third argument is null, and isDisabled is passed along so the selector
                    // can show itself as unusable.
                    ServerSelector(
                        style,
                        shape,
                        enabled,
                        onSecondaryAction,
                        bodyContent,
                        null,
                        colors,
                        isDisabled,
                        textStyle,
                        padding,
                        placeholder
                    )
                }

                Spacer(modifier = Modifier.height(36.dp))

                // The blocked notice takes the button's place only when showBanner is true and the
                // screen is idle. For example, showBanner true with isConnecting true still shows
                // the connect button.
                if (showBanner && !isConnected && !isConnecting && !isSelected) {
                    s0_2.ConnectBlockedNotice(bootstrap, onRetry, currentComposer, 0)
                } else {
                    ConnectButton(
                        image,
                        isVisible,
                        {
                            // The checks run in order, so if isConnected and isConnecting are both
                            // true, onAccept wins. onSkip runs only when none of the three flags
                            // is set.
                            if (isConnected || isSelected) {
                                onAccept()
                            } else if (isConnecting) {
                                onDecline()
                            } else {
                                onSkip()
                            }
                        },
                        Modifier,
                        subtitle,
                        tint,
                        elevation,
                        false
                    )
                }
            }

            // The caption is drawn in the outer Box, not the column, so BottomCenter pins it to
            // the bottom. It can overlap the column when space is short. A null caption draws
            // nothing.
            caption?.let { msg ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 8.dp)
                ) {
                    Messages.errorText(
                        message = msg,
                        modifier = Modifier.fillMaxWidth().clickable {
                            // One tap on the caption calls onPrimary and then onSecondary, always
                            // in that order.
                            onPrimary()
                            onSecondary()
                        }
                    )
                }
            }
        }
    }
}
