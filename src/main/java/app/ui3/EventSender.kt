/*
 * Puts the given string on the clipboard as an AnnotatedString. Both branches do the same thing,
 * so the copied text is identical for every kind.
 */
package app.ui3

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class EventSender(
    private val sink: ClipboardManager,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(arg: String) {
        when (this.kind) {
            0 -> {
                val search = arg
                this.sink.setText(AnnotatedString(search))
            }
            else -> {
                val search2 = arg
                this.sink.setText(AnnotatedString(search2))
            }
        }
    }
}
