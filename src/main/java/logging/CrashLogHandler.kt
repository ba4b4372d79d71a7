package logging

import app.logging.LogStore

/**
 * Records an uncaught exception in the error log, then hands it to the handler that was installed
 * before, which normally ends the process.
 */
class CrashLogHandler(
    private val previous: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A failure while logging must not keep the previous handler from running.
        runCatching { LogStore.log("CRASH", "Uncaught exception in thread ${thread.name}", throwable) }
        previous?.uncaughtException(thread, throwable)
    }
}
