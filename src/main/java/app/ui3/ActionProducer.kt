/*
 * A no-argument action whose kind decides what the callback receives: for 0 a plain-text error
 * report built from LogStore, for 1 and 2 the unread and read states, and for any other kind the
 * AutoSelection object.
 */
package app.ui3

import app.logging.LogStore
import app.vpn.AutoSelection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ActionProducer(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                val now = System.currentTimeMillis()
                val entries = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALY).format(Date(now))
                val value = "Generato: $entries"
                val value2 = "Voci: ${LogStore.entries.value.size}"
                // Entries are separated by blank lines, and an empty log gives the Italian
                // placeholder as the body.
                this.callback.invoke("=== Example Tunnel \u2014 registro errori ===\nApp: 1.9.42 (85)\nAPI: https://api.example\n$value\n$value2\n\n${LogStore.entries.value.joinToString("\n\n") { it.format() }.ifEmpty { "(nessun errore registrato)" }}")
            }
            1 -> {
                this.callback.invoke(ReadState.UNREAD)
            }
            2 -> {
                this.callback.invoke(ReadState.READ)
            }
            else -> {
                this.callback.invoke(AutoSelection)
            }
        }
    }
}
