package app.logging

/**
 * Logs a failure message as a warning, after a prefix naming the step that failed.
 */
object LogHelper {
    fun logWithPrefix(prefix: String, message: String?) {
        AppLogger.logWarning(prefix + message)
    }
}
