package app.di

import android.content.Context
import app.logging.AppLogger

/**
 * Rimuove il token FCM al logout e cancella le preferenze locali del token.
 */
suspend fun AppContainer.unregisterFcmToken(token: String) {
    try {
        getRepository().unregisterPushToken(token)
        val prefs = appContext.getSharedPreferences("push_token_prefs", Context.MODE_PRIVATE)
        // Prefs are cleared only after the server call succeeds. On failure the stored token
        // stays.
        prefs.edit().clear().apply()
        AppLogger.logInfo("FCM: token rimosso al logout")
    } catch (error: Throwable) {
        AppLogger.logWarning("FCM: rimozione token fallita: ${error.message}")
    }
}
