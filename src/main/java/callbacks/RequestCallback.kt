package callbacks

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.di.StringResources
import app.di.TunnelRestartDelay
import com.fenremex.vpn.MainActivity
import com.fenremex.vpn.vpn.VpnTunnelService
import com.google.crypto.tink.shaded.protobuf.f0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * An activity-result callback under its minified name. The app builds it only with [kind] 2, for
 * the VPN consent dialog that ConnectVpnCoroutine launches: when the user allows it, the connect
 * goes on as ConnectVpnCoroutine does with permission already granted (tunnel prepared on IO, then
 * VpnTunnelService started with the protocol kept in pendingProtocol); a refusal ends the connect
 * with the permission-denied message.
 */
class RequestCallback(
    private val kind: Int,
    private val activity: Any?,
) : ActivityResultCallback<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        val activity = this.activity as MainActivity
        val protocol = activity.pendingProtocol
        if ((result as ActivityResult).resultCode != Activity.RESULT_OK || protocol == null) {
            activity.viewModel.onConnectFailed(activity.getString(StringResources.error_vpn_permission_denied))
            return
        }
        activity.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO, TunnelRestartDelay(activity, null) as suspend CoroutineScope.() -> Any?)
                val serviceIntent = Intent(activity, VpnTunnelService::class.java)
                serviceIntent.setAction("com.fenremex.vpn.CONNECT")
                serviceIntent.putExtra("extra_protocol", protocol)
                activity.startForegroundService(serviceIntent)
            } catch (th: Throwable) {
                activity.viewModel.onConnectFailed(f0_2.p0(activity, th))
            }
        }
    }
}
