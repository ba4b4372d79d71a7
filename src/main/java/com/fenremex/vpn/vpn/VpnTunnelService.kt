package com.fenremex.vpn.vpn

import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.fenremex.vpn.R
import de.blinkt.openvpn.core.VpnStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.vpn.TunnelManager
import app.vpn.VpnManager
import app.vpn.TunnelConnector
import app.vpn.VpnProtocol
import app.vpn.ServiceFlags
import app.vpn.connectTunnel
import app.news.ui.buildVpnNotification

/**
 * Foreground service driving the tunnel. The notification id 42 is shared by startForeground and
 * the cancel on DISCONNECT.
 */
class VpnTunnelService : Service() {

    /**
     * Scope del servizio per il connect e il job della notifica:
     * [SupervisorJob], dispatcher [Dispatchers.IO], cancellato solo in [onDestroy].
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Job del connect in corso: un CONNECT successivo lo cancella. */
    internal var connectJob: Job? = null

    /**
     * Runs StatusNotificationLoop. It is restarted on UPDATE_NOTIFICATION/ENSURE_FOREGROUND and
     * cancelled on DISCONNECT and in onDestroy.
     */
    private var notificationJob: Job? = null

    companion object {
        internal const val NO_FLAGS = 0
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.logInfo("VpnTunnelService onStartCommand action=${intent?.action}")

        when (intent?.action) {
            "com.fenremex.vpn.CONNECT" -> {
                try {
                    // Foreground is entered before any connect work. If this fails, the service
                    // stops without a restart and no connect is launched.
                    startForeground(
                        42,
                        buildVpnNotification(this, false, connecting = true),
                    )
                } catch (e: Exception) {
                    AppLogger.logError("startForeground failed", e)
                    stopSelf()
                    return START_NOT_STICKY
                }
                // Only one connect runs at a time; a repeated CONNECT replaces the previous
                // attempt.
                connectJob?.cancel()
                connectJob = scope.launch { connectTunnel(intent) }
                return START_STICKY
            }
            "com.fenremex.vpn.DISCONNECT" -> {
                // Richiesta di stop: annulla un connect ancora in corso,
                // chiude il tunnel e ferma il servizio.
                // Under the lock the connect and the refreshes take to post (ConnectTunnelJob,
                // StatusNotificationLoop): none of them posts after the cancel(42) below.
                synchronized(this) {
                    connectJob?.cancel()
                    notificationJob?.cancel()
                }
                connectJob = null
                notificationJob = null
                // The jobs are cancelled before teardown so connect and the notification loop stop
                // together with the tunnel.
                TunnelManager.teardown(this, fastDisconnectHoldMs = 0L)
                VpnManager.disconnect(this)
                stopForeground(Service.STOP_FOREGROUND_REMOVE)
                getSystemService(NotificationManager::class.java)!!
                    .cancel(42)
                stopSelf()
                return START_NOT_STICKY
            }
            "com.fenremex.vpn.UPDATE_NOTIFICATION", "com.fenremex.vpn.ENSURE_FOREGROUND" -> {
                // Con il tunnel connesso il servizio rientra in foreground
                // con la notifica di connessione e riavvia il job della notifica.
                if (ServiceFlags.connected.value) {
                    startForeground(
                        42,
                        buildVpnNotification(this, true, false),
                    )
                    notificationJob?.cancel()
                    notificationJob = scope.launch { StatusNotificationLoop.run(this@VpnTunnelService) }
                }
                // START_STICKY is returned even when the tunnel is not connected and nothing was
                // done.
                return START_STICKY
            }
        }

        // A null intent, as on a sticky restart, or an unknown action ends here without doing
        // anything.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        connectJob?.cancel()
        notificationJob?.cancel()
        notificationJob = null
        scope.cancel()
        super.onDestroy()
    }

    /**
     * Protocollo da avviare: serve una configurazione salvata completa;
     * il protocollo dell'intent, se presente, deve coincidere con quello salvato.
     */
    internal fun resolveProtocol(intent: Intent?): String {
        val requested = intent?.getStringExtra("extra_protocol")
        val masterKey = MasterKey.Builder(this)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val store = EncryptedSharedPreferences.create(
            this,
            "vpn_config",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
        val stored = store.getString("protocol", null)
        if (!stored.isNullOrBlank()) {
            val payload = store.getString("payload", null)
            if (!payload.isNullOrBlank()) {
                // Example: intent "OPENVPN" with "AMNEZIAWG" stored throws. A null requested
                // protocol uses the stored one.
                if (requested != null && requested != stored) {
                    AppLogger.logWarning("connect protocol mismatch intent=$requested store=$stored")
                    throw Exception(getString(R.string.error_tunnel_config))
                }
                return requested ?: stored
            }
        }
        // A blank or missing protocol or payload gives the same config error.
        throw Exception(getString(R.string.error_tunnel_config))
    }

    /** Attende fino a 35 s che il tunnel registri traffico; un errore del tunnel interrompe l'attesa. */
    internal suspend fun awaitHandshake() {
        val deadline = System.currentTimeMillis() + 35000L
        while (System.currentTimeMillis() < deadline) {
            val stats = TunnelManager.statistics()
            // Traffic in either direction counts. Null statistics mean not available yet, and
            // polling continues.
            if (stats != null && (stats.rxBytes > 0L || stats.txBytes > 0L)) {
                return
            }
            // Traffic is checked before the error, so a handshake already made wins over a stale
            // error.
            val error = ServiceFlags.lastError.value
            if (!error.isNullOrBlank()) {
                throw Exception(error)
            }
            // Polls every 500 ms, about 70 checks before the 35 s deadline.
            delay(500L)
        }
        throw Exception(getString(R.string.error_vpn_tunnel_no_handshake))
    }

    /** Attende che la VPN del protocollo risulti attiva (90 s per OpenVPN, 45 s altrimenti). */
    internal suspend fun awaitConnected(protocol: String) {
        // Polls every 400 ms: about 225 checks for OpenVPN, about 112 otherwise.
        val timeoutMs = if (protocol == "OPENVPN") 90000L else 45000L
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            val vpnActive = when (TunnelConnector.variantOf(protocol)) {
                VpnProtocol.WIREGUARD -> TunnelManager.isUp()
                VpnProtocol.OPENVPN -> VpnStatus.isVPNActive()
            }
            if (vpnActive) {
                // Sets the state only when it changes, so an already connected state is not
                // emitted again.
                if (!ServiceFlags.connected.value) {
                    ServiceFlags.setConnected(true)
                }
                return
            }
            // OpenVPN non parte finché il tunnel dell'altro protocollo è ancora su
            if (protocol == "OPENVPN" && TunnelManager.isUp()) {
                // Fails at once instead of waiting out the 90 s timeout.
                throw Exception(getString(R.string.error_switch_disconnect_fast_first))
            }
            val error = ServiceFlags.lastError.value
            if (!error.isNullOrBlank()) {
                throw Exception(error)
            }
            delay(400L)
        }
        throw Exception(getString(R.string.error_connect_timeout))
    }
}
