package com.fenremex.vpn.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fenremex.vpn.ChinaVpnApplication
import com.fenremex.vpn.MainActivity
import com.fenremex.vpn.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.logging.AppLogger
import push.TranslationsFetcherHost

/**
 * Riceve i messaggi push FCM (banner di sistema)
 * e il refresh del token di registrazione.
 *
 * Deep link: se il payload include `data.link` con scheme `fenremex://` o
 * un link `https` verso l'host consentito (o un suo sottodominio),
 * viene allegato alla notifica come intent extra per [MainActivity].
 * URL malformati o di host sconosciuti vengono ignorati.
 */
class FcmTokenService : FirebaseMessagingService() {

    /**
     * Scope proprio del servizio per la registrazione del token
     * ([SupervisorJob] + dispatcher [Dispatchers.IO]).
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Il testo può arrivare nel payload `notification` o nel payload `data`,
        // con preferenza a `notification`.
        val title = message.notification?.title
            ?: message.data["title"]
            ?: return
        val body = message.notification?.body
            ?: message.data["body"]
            ?: return

        // Deep link (`data.link`): passa dal gate di validazione PRIMA di
        // toccare l'intent. Solo scheme `fenremex://` o host dell'allowlist.
        val rawLink = message.data["link"]
        val safeLink = rawLink?.takeIf {
            try {
                val u = Uri.parse(it)
                val scheme = u.scheme?.lowercase()
                when {
                    scheme == "fenremex" -> true
                    scheme == "https" -> {
                        // An https link with no host is rejected.
                        val host = u.host?.lowercase() ?: return@takeIf false
                        // The leading dot makes only real subdomains match: "a.HOST" passes, while
                        // "evilHOST" does not.
                        host == TranslationsFetcherHost.HOST || host.endsWith(".${TranslationsFetcherHost.HOST}")
                    }
                    else -> false
                }
            } catch (e: Exception) { false }
        }
        if (rawLink != null && safeLink == null) {
            AppLogger.logWarning("FCM: link push rifiutato (non in allowlist): $rawLink")
        }

        AppLogger.logInfo("FCM: messaggio ricevuto — $title")

        val context = applicationContext
        // Milliseconds modulo Int.MAX_VALUE always fit in an Int. Two messages in the same
        // millisecond share an id, so the second replaces the first notification and its
        // PendingIntent.
        val notifId = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()

        // Canale notifiche push
        val channel = NotificationChannel(
            "fenremex_push",
            "Notifiche",
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            description = "Notifiche push da Fenremex VPN"
            enableVibration(true)
            enableLights(true)
        }
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating an existing channel again does not change its importance, so running this on
        // every message is harmless.
        nm.createNotificationChannel(channel)

        // Intent al tap: apre [MainActivity]. Se il payload FCM aveva un
        // `data.link` valido, lo inoltriamo come extra grezzo.
        val openIntent = Intent(context, MainActivity::class.java).apply {
            // An open MainActivity is brought to the top and reused, not stacked, so the link
            // arrives through onNewIntent.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (safeLink != null) putExtra("push_link", safeLink)
        }
        // notifId is also the request code, so each notification keeps its own push_link extra.
        val pendingIntent = PendingIntent.getActivity(
            context,
            notifId,
            openIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val builder = NotificationCompat.Builder(context, "fenremex_push")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)

        val notification = builder.build()
        try {
            NotificationManagerCompat.from(context).notify(notifId, notification)
        } catch (e: SecurityException) {
            // permesso POST_NOTIFICATIONS mancante (Android 13+)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Only the first 12 characters reach the log.
        AppLogger.logInfo("FCM: nuovo token ricevuto (${token.take(12)}…)")

        // Salva il token nelle SharedPreferences private
        val context = applicationContext
        val prefs = context.getSharedPreferences("push_token_prefs", Context.MODE_PRIVATE)
        // The registered flag is reset so a new token always counts as not yet uploaded until
        // uploadFcmToken handles it.
        prefs.edit()
            .putString("fcm_token", token)
            .putBoolean("fcm_token_registered", false)
            .apply()

        // Se l'utente è già loggato, prova a registrare subito il dispositivo.
        val application = context as? ChinaVpnApplication ?: return
        val container = application.container
        if (!container.getVpnController().isLoggedIn()) return
        scope.launch { container.uploadFcmToken() }
    }
}
