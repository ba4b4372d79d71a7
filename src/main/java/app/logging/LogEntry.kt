/*
 * Holds one serializable log record and renders it as readable text. The record is serialized
 * under a fixed serial name rather than the class's own name.
 */
package app.logging

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Serializable
@SerialName("com.fenremex.vpn.util.LogEntry")
data class LogEntry(
    val at: Long,
    val level: String,
    val message: String,
    val stack: String? = null,
    val appVersion: String? = null,
    val apiBase: String? = null
) {
    /**
     * Four-argument form that fills appVersion and apiBase with fixed values instead of the
     * primary constructor's nulls.
     */
    constructor(at: Long, level: String, message: String, stack: String?) :
        this(at, level, message, stack, "1.9.42", "https://app.example")

    fun format(): String = buildString {
        // A new formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALY)
        append("[${formatter.format(Date(at))}] ")
        append("$level ")
        appVersion?.let { append("v$it ") }
        // The header line holds the timestamp, level and optional version; the message and stack
        // follow on their own lines, and trim drops the final newline.
        appendLine()
        appendLine(message)
        stack?.let { appendLine(it) }
    }.trim()
}
