/*
 * A one-argument handler whose kind picks the job, and every kind works on one shared
 * MutableState. Kind 0 reads a list of LogEntry from the state and registers one lazy list item
 * per entry. It uses ListIndexAccessor for the content type and kind 0 of ListItemRenderer for the
 * item body. Kind 7 returns a dispose result that sets the state to null when the effect leaves
 * composition. Every other kind casts its argument and writes it into the state, or, for a news
 * item, writes its id.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.checkout.CheckoutItem
import app.logging.LogEntry
import app.vpn.ui.SpeedTestPhase
import com.fenremex.vpn.data.NewsItemDto

class UiEventHandler(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val scope = arg as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val list = state.value as List<LogEntry>
                val size = list.size
                // Entry timestamps plus list position serve as lazy list keys, so they stay unique;
                // the lazy list throws on a duplicate key.
                val contentType = ListIndexAccessor(0, list)
                // Wrapping the renderer as a tracked composable lambda lets the lazy list call it
                // with the item scope, index, composer and changed flags.
                val items = composableLambdaInstance(-632812321, true, ListItemRenderer(0, list))
                @Suppress("UNCHECKED_CAST")
                scope.items(
                    size,
                    { index -> "${list[index].at}#$index" },
                    contentType,
                    items as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            1 -> {
                val newMessage = arg as String
                this.state.value = newMessage
                return Unit
            }
            2 -> {
                val readState = arg as ReadState
                this.state.value = readState
                return Unit
            }
            3 -> {
                val item = arg as NewsItemDto
                this.state.value = item.id
                return Unit
            }
            4 -> {
                val item = arg as CheckoutItem
                this.state.value = item
                return Unit
            }
            5 -> {
                val item = arg as CheckoutItem
                this.state.value = item
                return Unit
            }
            6 -> {
                val item = arg as CheckoutItem
                this.state.value = item
                return Unit
            }
            7 -> {
                arg as DisposableEffectScope
                // The holder is captured into a local, so dispose clears the same state that this
                // handler was built with.
                val state = this.state
                return object : DisposableEffectResult {
                    override fun dispose() {
                        state.value = null
                    }
                }
            }
            else -> {
                val phase = arg as SpeedTestPhase
                this.state.value = phase
                return Unit
            }
        }
    }
}
