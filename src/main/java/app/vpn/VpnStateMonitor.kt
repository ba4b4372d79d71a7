/*
 * Turns OpenVPN status callbacks into app state by updating ServiceFlags and VpnManager for each
 * ConnectionStatus level. While VpnManager.active marks a connect attempt, failure levels end it
 * through reportError, and progress levels advance the shown state and restart the timeout check.
 * Reaching connected ends the attempt and marks the link up. With no attempt active, not-connected
 * and auth-failed levels only clear a connected flag that is still set.
 */
package app.vpn

import android.content.Context
import android.content.Intent
import app.di.StringResources
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus

internal class VpnStateMonitor(
    private val context: Context,
) : VpnStatus.StateListener {
    override fun setConnectedVPN(uuid: String) = Unit

    override fun updateState(
        state: String,
        logmessage: String,
        progress: Int,
        level: ConnectionStatus,
        intent: Intent?,
    ) {
        val appContext = context
        when (level) {
            ConnectionStatus.LEVEL_CONNECTED -> {
                VpnManager.cancelPendingTask()
                // Clearing active makes a later NOTCONNECTED or AUTH_FAILED count as a dropped
                // link rather than a failed connect.
                VpnManager.active.set(false)
                ServiceFlags.setConnected(connected = true)
                ensureForeground(appContext)
            }

            ConnectionStatus.LEVEL_NOTCONNECTED -> {
                if (VpnManager.active.get() && state == "NOPROCESS") {
                    // 连接进行中时忽略 NOPROCESS 状态。
                } else if (VpnManager.active.get()) {
                    VpnManager.reportError(
                        appContext,
                        appContext.getString(StringResources.error_masked_connect_failed),
                    )
                } else if (ServiceFlags.connected.value) {
                    ServiceFlags.setConnected(connected = false)
                }
            }

            ConnectionStatus.LEVEL_AUTH_FAILED -> {
                if (VpnManager.active.get()) {
                    VpnManager.reportError(
                        appContext,
                        appContext.getString(StringResources.error_masked_connect_failed),
                    )
                } else if (ServiceFlags.connected.value) {
                    ServiceFlags.setConnected(connected = false)
                }
            }

            // Unlike the cases above, a lost network with no attempt active leaves the connected
            // flag unchanged.
            ConnectionStatus.LEVEL_NONETWORK -> {
                if (VpnManager.active.get()) {
                    VpnManager.reportError(
                        appContext,
                        appContext.getString(StringResources.error_network_unreachable),
                    )
                }
            }

            ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET -> {
                if (VpnManager.active.get()) {
                    ServiceFlags.setState(VpnConnectionState.TUNNEL_CREATED)
                }
                // Called even when no attempt is active; scheduleReconnectCheck then returns
                // without scheduling anything.
                VpnManager.scheduleReconnectCheck(appContext)
            }

            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED -> {
                if (VpnManager.active.get()) {
                    ServiceFlags.setState(VpnConnectionState.SECURING)
                }
                VpnManager.scheduleReconnectCheck(appContext)
            }

            else -> Unit
        }
    }
}
