/*
 * Preloads the VPN controller and cache store, initializes the OpenVPN status bridge, starts
 * TunnelManager and registers a high-importance push notification channel, in that order inside
 * one try block. Any Throwable skips the remaining steps and is only logged as a warning, so an
 * early failure also leaves the channel unregistered.
 */
package app.di

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import app.logging.AppLogger
import app.vpn.TunnelManager
import de.blinkt.openvpn.core.OpenVpnStatusBridge

/**
 * Inizializza in anticipo gli store dell'app, il bridge di stato OpenVPN, il TunnelManager
 * e il canale delle notifiche push.
 */
suspend fun AppContainer.warmUp() {
    try {
        getVpnController().preload()
        getCacheStore().preload()
        OpenVpnStatusBridge.ensureInitialized(appContext)
        TunnelManager.start(appContext)
        // Canale notifiche push
        val channel = NotificationChannel(
            "fenremex_push",
            "Notifiche",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Notifiche push da Acme Tunnel"
            enableVibration(true)
            enableLights(true)
        }
        val nm = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose ID already exists does not add a second one, so repeated
        // warm-ups leave a single channel.
        nm.createNotificationChannel(channel)
        AppLogger.logInfo("AppContainer warmUp done")
    } catch (error: Throwable) {
        AppLogger.logWarning("AppContainer warmUp: ${error.message}")
    }
}
