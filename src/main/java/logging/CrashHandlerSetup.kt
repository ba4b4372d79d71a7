package logging

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Set once the crash handler is installed, so it is installed once per process.
 */
object CrashHandlerSetup {
    val installed = AtomicBoolean(false)
}
