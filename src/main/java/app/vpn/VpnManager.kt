/*
 * Holds process-wide VPN connect state on a main-looper handler. active marks a connect attempt in
 * progress, and pendingTask is the single delayed timeout check. The timeout task and
 * VpnStateMonitor's failure branches call reportError, which ends the attempt, publishes the
 * message through ServiceFlags and binds OpenVPNService. disconnect also ends the attempt,
 * detaches the stored state listener, binds the service only while a tunnel is active, and marks
 * ServiceFlags as not connected.
 */
package app.vpn

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.crypto.tink.shaded.protobuf.r0_2
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import java.util.concurrent.atomic.AtomicBoolean

internal object VpnManager {
    val handler = Handler(Looper.getMainLooper())
    val active = AtomicBoolean(false)

    var stateMonitor: VpnStateMonitor? = null
    var bound: Boolean = false
    var pendingTask: VpnTaskRunnable? = null

    /**
     * Does nothing unless an attempt is active; each call replaces the earlier check, so the
     * 25-second timeout counts from the latest progress report.
     */
    fun scheduleReconnectCheck(appContext: Context) {
        if (!active.get()) return
        cancelPendingTask()
        val task = VpnTaskRunnable(appContext, 0)
        pendingTask = task
        handler.postDelayed(task, 25_000L)
    }

    fun cancelPendingTask() {
        // removeCallbacks gets the stored instance, so only that scheduled check is dropped.
        pendingTask?.let(handler::removeCallbacks)
        pendingTask = null
    }

    fun disconnect(context: Context) {
        active.set(false)
        cancelPendingTask()
        cancelPendingTask()
        stateMonitor?.let(VpnStatus::removeStateListener)
        stateMonitor = null
        if (VpnStatus.isVPNActive()) {
            val appCtx = context.applicationContext
            val intent = Intent(appCtx, OpenVPNService::class.java).apply {
                action = "de.blinkt.openvpn.START_SERVICE"
            }
            bound = appCtx.bindService(intent, VpnServiceConnection(appCtx), 1)
        }
        r0_2.b = 0L
        r0_2.c = 0L
        r0_2.d = 0L
        r0_2.e = 0L
        r0_2.f = 0L
        ServiceFlags.setConnected(connected = false)
    }

    /**
     * Ends the connect attempt before a disconnect, so the state reports the teardown causes are
     * not taken for a failed connect.
     */
    fun prepareDisconnect(context: Context) {
        active.set(false)
        cancelPendingTask()
    }

    fun reportError(
        context: Context,
        message: String,
    ) {
        cancelPendingTask()
        active.set(false)
        ServiceFlags.setError(message)
        // A binding failure is swallowed here, which leaves bound unchanged while the error stays
        // published.
        runCatching {
            val intent = Intent(context, OpenVPNService::class.java).apply {
                action = "de.blinkt.openvpn.START_SERVICE"
            }
            bound = context.bindService(
                intent,
                VpnServiceConnection(context),
                Context.BIND_AUTO_CREATE,
            )
        }
    }

    /**
     * Records the message in ServiceFlags and returns an Exception for the caller to throw,
     * chaining cause when one is given.
     */
    fun buildError(message: String, cause: Throwable?): Exception {
        ServiceFlags.setError(message)
        return cause?.let { Exception(message, it) } ?: Exception(message)
    }
}
