/*
 * Starts OpenVPN for one profile on whichever thread runs it and stores any failure in the shared
 * launchError holder. It then counts down the latch, so a waiting caller can read that holder
 * afterwards.
 */
package app.vpn

import android.content.Context
import app.logging.AppLogger
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.VPNLaunchHelper
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class VpnLaunchTask(
    private val latch: CountDownLatch,
    private val profile: VpnProfile,
    private val context: Context,
    private val launchError: Ref.ObjectRef<Exception?>,
) : Runnable {
    override fun run() {
        runCatching {
            VPNLaunchHelper.startOpenVpn(
                profile,
                context,
                "Northwind app",
                true,
            )
        }.onFailure { throwable ->
            launchError.element = throwable as? Exception ?: Exception(throwable.message, throwable)
            AppLogger.logError("OpenVPN launch failed", throwable)
        }
        latch.countDown()
    }
}
