/*
 * Keeps an in-memory, newest-first list of log entries with a size cap, and mirrors it to a JSON
 * file in the app's files directory. log builds an entry, prepends it and rewrites the whole file
 * while holding the LogStore monitor, and clear empties both list and file. Nothing is recorded
 * until enabled is set, and context must be assigned before anything touches the file.
 */
package app.logging

import android.content.Context
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object LogStore {

    private const val MAX_ENTRIES = 200
    private const val STACK_MAX_LINES = 12

    lateinit var context: Context
    val json = Json { ignoreUnknownKeys = true }
    val entries = MutableStateFlow<List<LogEntry>>(emptyList())
    val storeAccess = entries.asStateFlow()
    private val mutex = Mutex()

    /**
     * Set once the persisted entries have been loaded.
     */
    var initialized = false

    fun logFile(): File = File(context.filesDir, "error_log.json")

    private fun writeEntries(list: List<LogEntry>) {
        // runCatching discards any encoding or write failure, so a failed save leaves only the
        // in-memory list updated.
        runCatching {
            logFile().writeText(json.encodeToString(ListSerializer(LogEntry.serializer()), list))
        }
    }

    suspend fun clear() {
        mutex.withLock {
            // The LogStore monitor is what excludes concurrent log calls, since log never takes
            // the mutex.
            synchronized(LogStore) {
                entries.value = emptyList()
                logFile().delete()
            }
        }
    }

    var enabled = false

    fun log(level: String, message: String, throwable: Throwable? = null) {
        if (!enabled) return
        val stack = throwable?.let { ex ->
            buildString {
                appendLine("${ex.javaClass.simpleName}${ex.message?.let { ": $it" }.orEmpty()}")
                // Only the first 12 frames are kept, and just one level of cause, without its
                // frames.
                ex.stackTrace
                    .take(STACK_MAX_LINES)
                    .forEach { appendLine("  at $it") }
                ex.cause?.let { cause ->
                    appendLine("Caused by: ${cause.javaClass.simpleName}: ${cause.message}")
                }
            }.trim()
        }
        val entry = LogEntry(
            at = System.currentTimeMillis(),
            level = level,
            message = message.trim(),
            stack = stack
        )
        synchronized(LogStore) {
            // Newest entry first, keeping at most MAX_ENTRIES.
            val updated = (listOf(entry) + entries.value).take(MAX_ENTRIES)
            entries.value = updated
            writeEntries(updated)
        }
    }
}
