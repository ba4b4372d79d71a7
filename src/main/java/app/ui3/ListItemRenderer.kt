/*
 * A four-argument function whose kind picks one of three jobs. Kinds 0 and 1 are lazy list item
 * bodies: they cast the arguments to item scope, index, composer and changed flags, and skip when
 * the composer allows it. Otherwise they fetch the element at that index from source and pass it
 * with the composer to a row composable inside a replace group. Any other kind treats source as
 * paragraph intrinsics and resolves a font family, weight, style and synthesis to an Android
 * Typeface. The file-level suppression lets code use members that are not normally visible from
 * here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui3

import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import app.logging.LogEntry
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.fenremex.vpn.data.SupportTicketMessageDto

class ListItemRenderer(
    private val kind: Int,
    private val source: Any
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(items: Any?, index: Any?, args: Any?, arg3: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val newMessage = items as LazyItemScope
                val index_0 = (index as Number).toInt()
                val arg = args as Composer
                val changed = (arg3 as Number).toInt()
                var dirty = changed
                // If the caller left the scope bits unset, the composer compares the scope and
                // records 4 when it changed or 2 when it did not.
                if ((changed and 6) == 0) {
                    dirty = (if (arg.changed(newMessage)) 4 else 2) or changed
                }
                // In the same way, 32 or 16 records whether the index differs from the previous
                // composition.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (arg.changed(index_0)) 32 else 16)
                }
                // Skip when neither the scope nor the index changed
                if ((dirty and 0x93) == 146 && arg.skipping) {
                    arg.skipToGroupEnd()
                } else {
                    // source must be the list that the item count came from; an out-of-range index
                    // or an element of another type throws here.
                    val log_entry = (source as List<*>).get(index_0) as LogEntry
                    arg.startReplaceGroup(-1938405253)
                    f0_2.s(log_entry, arg, 0)
                    arg.endReplaceGroup()
                }
                Unit
            }
            1 -> {
                val newMessage = items as LazyItemScope
                val index_0 = (index as Number).toInt()
                val arg = args as Composer
                val changed = (arg3 as Number).toInt()
                var dirty = changed
                if ((changed and 6) == 0) {
                    dirty = (if (arg.changed(newMessage)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (arg.changed(index_0)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && arg.skipping) {
                    arg.skipToGroupEnd()
                } else {
                    // This follows the same flow as kind 0, but every element must be a
                    // SupportTicketMessageDto.
                    val dto = (source as List<*>).get(index_0) as SupportTicketMessageDto
                    arg.startReplaceGroup(-1670108150)
                    r0_2.f(dto, arg, 0)
                    arg.endReplaceGroup()
                }
                Unit
            }
            else -> {
                val family = items as FontFamily?
                val weight = index as FontWeight
                val style = args as FontStyle
                val synthesis = arg3 as FontSynthesis
                val intrinsics = this.source as AndroidParagraphIntrinsics
                // The paragraph's own tracking of results that may still change is private to the
                // library, so the resolved value is read once here.
                val typeface = intrinsics.fontFamilyResolver.resolve(family, weight, style, synthesis).value
                // The cast throws if the resolver returns anything other than a Typeface.
                typeface as Typeface
            }
        }
    }
}
