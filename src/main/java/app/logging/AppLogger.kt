/*
 * Sends app log messages to Android Logcat under a single tag. Only errors are also persisted
 * through LogStore, and only when neither the message text nor an ApiException code marks an
 * authentication or rate-limit condition.
 */
package app.logging

import android.util.Log
import app.network.ApiException

object AppLogger {

    private const val TAG = "VpnApp"

    fun logError(message: String, throwable: Throwable? = null) {
        if (throwable != null) Log.e(TAG, message, throwable) else Log.e(TAG, message)
        val isAuth = message.contains("INVALID_REFRESH") ||
            message.contains("UNAUTHENTICATED") ||
            message.contains("RATE_LIMITED") ||
            message.contains("Troppe richieste")
        val apiExceptionCode = (throwable as? ApiException)?.code
        val isAuthCodeOnly = apiExceptionCode == "INVALID_REFRESH" || apiExceptionCode == "UNAUTHENTICATED" || apiExceptionCode == "RATE_LIMITED"
        // A match on either the message or the exception code skips persistence, but the error has
        // already reached Logcat above.
        if (isAuth || isAuthCodeOnly) return
        LogStore.log("ERROR", message, throwable)
    }

    fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    fun logDebug(message: String) {
        Log.d(TAG, message)
    }

    fun logApiCall(method: String, url: String, statusCode: Int? = null) {
        // With statusCode 200 this logs "API GET /x [status=200]"; with null the bracket part is
        // empty, leaving only a trailing space after the URL.
        logInfo("API $method $url ${buildList { statusCode?.let { add("status=$it") } }.joinToString(" ").let { if (it.isNotEmpty()) "[$it]" else "" }}")
    }
}
