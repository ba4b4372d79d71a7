/*
 * Runs one VPN connect attempt inside the service, then either keeps the connection shown or tears
 * it down. The attempt resolves the protocol, hands off and connects through TunnelConnector,
 * waits for the connection and, for WIREGUARD only, for a handshake. Any exception thrown along
 * the way, cancellation included, ends up in the failure branch. On success the service goes
 * foreground with notification 42 and starts connectJob, a loop that reposts that notification
 * every 5 seconds while ServiceFlags.connected stays true. On failure it stores an error in
 * ServiceFlags, tears down the tunnel without waiting, disconnects and stops the service.
 */
package app.vpn

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import app.di.StringResources
import app.logging.AppLogger
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.news.ui.buildVpnNotification
import app.news.ui.ensureNotificationChannels
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.vpn.VpnTunnelService
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.launch

internal suspend fun VpnTunnelService.connectTunnel(intent: Intent?) {
    // runCatching also catches this coroutine's cancellation, so the failure branch must test for
    // it before treating the error as a real failure.
    val result = runCatching {
        val protocol = resolveProtocol(intent)
        TunnelConnector.prepareHandoff(this, protocol)
        TunnelConnector.connect(this, protocol)
        awaitConnected(protocol)
        if (protocol == "WIREGUARD") awaitHandshake()
        protocol
    }

    result.onSuccess { protocol ->
        AppLogger.logInfo("VPN connect OK protocol=$protocol")
        val connectedNotification = buildVpnNotification(this, true, false)
        // The connect coroutine's own job; its isActive is checked under the lock below.
        val connect = coroutineContext.job
        // Under the service's lock, which DISCONNECT takes to cancel this job: a connect it has
        // cancelled neither goes foreground nor starts the refresh after its cancel(42).
        synchronized(this) {
            if (!connect.isActive) return
            startForeground(42, connectedNotification)
            // A refresh loop left from an earlier connect is cancelled before it is replaced, so
            // only one loop posts notification 42 at a time.
            connectJob?.cancel()
            connectJob = null
            // Refresh the ongoing notification every 5 seconds while connected
            connectJob = scope.launch {
                // The loop ends on cancellation or once connected turns false; the flag is read
                // again before posting, since it can change during the reads below.
                while (isActive && ServiceFlags.connected.value) {
                    val store = MasterKey.Builder(this@connectTunnel)
                    store.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    val activeProtocol = EncryptedSharedPreferences.create(this@connectTunnel, "vpn_config", store.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM).getString(
                        "protocol",
                        null,
                    )
                    when (TunnelConnector.variantOf(activeProtocol)) {
                        VpnProtocol.WIREGUARD -> TunnelManager.statistics()
                        VpnProtocol.OPENVPN -> null
                    }
                    ensureNotificationChannels(this@connectTunnel)
                    val manager = getSystemService(NotificationManager::class.java)!!
                    if (ServiceFlags.connected.value) {
                        val notification = buildVpnNotification(this@connectTunnel, true, false)
                        // Posted under the service's lock while this job is active, as above.
                        synchronized(this@connectTunnel) { if (isActive) manager.notify(42, notification) }
                    }
                    delay(5_000)
                }
            }
        }
    }
    result.onFailure { error ->
        if (error is CancellationException) {
            AppLogger.logInfo("tunnel connect cancelled")
            // Returns before any error, teardown or stopSelf, so a cancelled connect changes no
            // service state here.
            return
        }
        AppLogger.logError("tunnel connect failed", error)
        // The protocol comes from the intent extra, or from the stored "protocol" preference when
        // the intent or the extra is missing.
        val failedProtocol = intent?.getStringExtra("extra_protocol") ?: run {
            val store = MasterKey.Builder(this@connectTunnel)
            store.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            EncryptedSharedPreferences.create(this@connectTunnel, "vpn_config", store.build(), EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM).getString(
                "protocol",
                null,
            )
        }
        // A blank message from f0_2.p0 falls back to a string chosen by protocol: OPENVPN gets the
        // masked-failure text, and anything else, null included, gets the timeout text.
        val errorMessage = f0_2.p0(applicationContext, error).ifBlank {
            getString(
                if (failedProtocol == "OPENVPN") StringResources.error_masked_connect_failed
                else StringResources.error_connect_timeout,
            )
        }
        ServiceFlags.setError(errorMessage)
        // A hold of 0 means teardown posts its task and returns at once.
        TunnelManager.teardown(this@connectTunnel, 0L)
        VpnManager.disconnect(this@connectTunnel)
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        getSystemService(NotificationManager::class.java)!!.cancel(42)
        stopSelf()
    }
}
