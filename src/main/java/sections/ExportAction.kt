package sections

import app.logging.LogStore

/**
 * The error log's export action (kind 0): hands the whole log, one formatted entry after the
 * other, to the exporter the screen was given.
 */
class ExportAction(@Suppress("unused") private val kind: Int, private val exporter: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        exporter(LogStore.entries.value.joinToString("\n\n") { it.format() })
    }
}
