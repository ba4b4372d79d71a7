package app.vpn

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import de.blinkt.openvpn.core.OpenVPNService

/**
 * VpnManager binds to the OpenVPN service only to stop its connection: once bound, this stops the
 * VPN and unbinds again. A binder that is not the service's (none at all, for example) stops
 * nothing.
 */
internal class VpnServiceConnection(
    private val context: Context,
) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        runCatching { (service as? OpenVPNService.LocalBinder)?.service?.stopVPN() }
        runCatching { context.unbindService(this) }
        VpnManager.bound = false
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        VpnManager.bound = false
    }
}
