/*
 * Runs the connect flow for the activity: gets a protocol string from StartupLoadCoroutine on the
 * IO dispatcher, raises the connection-state tracker to CREATING_TUNNEL and stores the protocol on
 * the activity. It then either launches the VPN permission intent, or runs TunnelStartDelay on IO
 * and starts VpnTunnelService in the foreground with that protocol. Any throwable from these steps
 * is passed through f0_2.p0 to onConnectFailed.
 */
package app.di

import android.content.Intent
import app.vpn.signalUpdateLoop
import app.vpn.VpnConnectionState
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.MainActivity
import com.fenremex.vpn.vpn.VpnTunnelService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConnectVpnCoroutine(
    private val activity: MainActivity
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        var throwable: Throwable? = null
        try {
            val startupResult = withContext(Dispatchers.IO, StartupLoadCoroutine(this.activity))
            // A non-String result throws ClassCastException here, and the catch below turns that
            // into onConnectFailed.
            val protocol = startupResult as String
            val connectionStateTracker = this.activity.viewModel.connectionStateTracker
            val vpnConnectionState = VpnConnectionState.CREATING_TUNNEL
            // Only move the tracker forward, and restart its update loop when it is not running
            if (vpnConnectionState > connectionStateTracker.minState) {
                connectionStateTracker.minState = vpnConnectionState
                val job = connectionStateTracker.job
                if (job == null || !job.isActive) {
                    connectionStateTracker.job?.cancel()
                    // The loop runs in the tracker's own scope, not in the scope passed to invoke.
                    connectionStateTracker.job = connectionStateTracker.scope.launch { connectionStateTracker.signalUpdateLoop() }
                }
            }
            // Set before the branch, so the value is already on the activity when only the
            // permission request is launched.
            this.activity.pendingProtocol = protocol
            val permissionCheck = VpnPermissionCheck(this.activity, null) as suspend CoroutineScope.() -> Any?
            val intent = withContext(Dispatchers.Main.immediate, permissionCheck) as Intent?
            if (intent != null) {
                // VPN permission still has to be granted by the user
                this.activity.viewModel.startConnect()
                this.activity.resultLauncher.launch(intent)
            } else {
                withContext(Dispatchers.IO, TunnelStartDelay(this.activity, null) as suspend CoroutineScope.() -> Any?)
                val serviceIntent = Intent(this.activity, VpnTunnelService::class.java)
                serviceIntent.setAction("com.fenremex.vpn.CONNECT")
                serviceIntent.putExtra("extra_protocol", protocol)
                this.activity.startForegroundService(serviceIntent)
            }
        } catch (th: Throwable) {
            throwable = th
        }
        // This call sits outside the try, so a throw from onConnectFailed itself is not caught
        // here.
        if (throwable != null) {
            this.activity.viewModel.onConnectFailed(f0_2.p0(this.activity, throwable))
        }
    }
}
