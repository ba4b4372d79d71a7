package app.di

import android.content.Context
import app.logging.AppLogger
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

/**
 * Registra il token FCM dopo il login: un token salvato ma non ancora registrato viene inviato
 * subito, altrimenti ne viene richiesto uno nuovo a Firebase e registrato.
 */
suspend fun AppContainer.registerFcmToken() {
    // Any failure, including a null token hitting !!, is only logged.
    try {
        val prefs = appContext.getSharedPreferences("push_token_prefs", Context.MODE_PRIVATE)
        val savedToken = prefs.getString("fcm_token", null)

        // A saved token is re-sent only while its flag is false. Once it is true, every call
        // fetches a fresh token from Firebase.
        if (savedToken != null && !prefs.getBoolean("fcm_token_registered", false)) {
            // Token salvato ma non registrato — registra ora che l'utente è loggato
            getRepository().registerPushToken(savedToken)
            prefs.edit().putBoolean("fcm_token_registered", true).apply()
            AppLogger.logInfo("FCM: token locale registrato dopo login")
        } else {
            // Nessun token in attesa di registrazione — ne richiede uno nuovo a Firebase
            val token = FirebaseMessaging.getInstance().token.await()!!
            // The flag is reset before the network call, so a failed registration leaves the new
            // token pending for the next login.
            prefs.edit().putString("fcm_token", token).putBoolean("fcm_token_registered", false).apply()
            getRepository().registerPushToken(token)
            prefs.edit().putBoolean("fcm_token_registered", true).apply()
            AppLogger.logInfo("FCM: token FCM registrato dopo login")
        }
    } catch (error: Throwable) {
        AppLogger.logWarning("FCM: registrazione token fallita: ${error.message}")
    }
}
