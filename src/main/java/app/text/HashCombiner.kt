package app.text

import app.logging.AppLogger

/**
 * App functions that the minified build gathered under this name.
 */
object HashCombiner {
    /**
     * Logs a failure as the prefix followed by its message (debug level); nothing is thrown.
     */
    @JvmStatic
    fun logPrefixed(prefix: String, message: String?) {
        AppLogger.logDebug(prefix + message)
    }
}
