/*
 * Holds the bodies of two three-argument callbacks in one class. One applies a selection range
 * reported by the text system to a legacy text field; the other draws a context-menu item from a
 * composable label. The constructor used fixes which body runs: caseIndex 0 for the OffsetMapping
 * form and 1 for the label form. The five stored fields are reinterpreted per case. The selection
 * case returns whether it changed the field's value, and the menu case returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda
import menu.MenuItems

// Three-argument lambda whose body is chosen by caseIndex.
internal class ComposableSlot : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 selects the selection body and any other value the menu body; only the constructors set
     * it.
     */
    val caseIndex: Int
    val source: Any?
    val enabled: Boolean
    val payload: Any?
    val callback: Any?
    val state: Any?

    constructor(label: Function2<Any?, Any?, Any?>, enabled: Boolean, payload: Modifier, callback: Function3<Any?, Any?, Any?, Any?>, state: Function0<Any?>) : super(3) {
        this.caseIndex = 1
        this.source = label
        this.enabled = enabled
        this.payload = payload
        this.callback = callback
        this.state = state
    }

    constructor(source: OffsetMapping, enabled: Boolean, payload: TextFieldValue, callback: TextFieldSelectionManager, state: LegacyTextFieldState) : super(3) {
        this.caseIndex = 0
        this.source = source
        this.enabled = enabled
        this.payload = payload
        this.callback = callback
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val callback = this.callback
        val payload = this.payload
        val state = this.state
        val source = this.source
        var handled = false
        when (this.caseIndex) {
            0 -> {
                // first and second are the requested start and end, and third tells whether they
                // already index the original text.
                var start = (first as Number).toInt()
                var end = (second as Number).toInt()
                val originalOffsets = third as Boolean
                val offsetMap = source as OffsetMapping
                // Transformed offsets are mapped back through the OffsetMapping before being compared
                // with the stored selection.
                if (!originalOffsets) {
                    start = offsetMap.transformedToOriginal(start)
                }
                if (!originalOffsets) {
                    end = offsetMap.transformedToOriginal(end)
                }
                // With enabled false the request is ignored and false is returned. A range equal
                // to the current selection is also a no-op returning false.
                if (this.enabled) {
                    val value = payload as TextFieldValue
                    val selection = value.selection.packedValue
                    // The selection packs its start in the high and its end in the low 32 bits.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        val min = Math.min(start, end)
                        val manager = callback as TextFieldSelectionManager
                        // Out-of-range requests, either end negative or past the text length, only
                        // leave selection mode and report false. Example: with text of length 10,
                        // start 3 and end 12 give max 12 > 10, so nothing is applied.
                        if (min < 0) {
                            manager.exitSelectionMode()
                        } else {
                            val max = Math.max(start, end)
                            val text = value.annotatedString
                            if (max > text.text.length) {
                                manager.exitSelectionMode()
                            } else {
                                // A collapsed range, or offsets given in original coordinates,
                                // leaves selection mode, while a real range in transformed
                                // coordinates enters it. Example: start 7, end 2 enters selection
                                // mode and stores TextRange(7, 2), keeping the reversed order.
                                if (originalOffsets || start == end) {
                                    manager.exitSelectionMode()
                                } else {
                                    manager.enterSelectionMode(true)
                                }
                                val fieldState = state as LegacyTextFieldState
                                // Only the selection changes; the text is kept and the composition
                                // is passed as null.
                                val newValue = TextFieldValue(text, TextRange(start, end), null)
                                fieldState.onValueChange.invoke(newValue)
                                handled = true
                            }
                        }
                    }
                }
                return handled
            }
            else -> {
                val scope = first as ContextMenuColors
                val composer = second as Composer
                var flags = (third as Number).toInt()
                // If the caller gave no change state for scope (bits 1–2 clear), composer.changed
                // decides: 4 when scope differs from the last composition, 2 when it is the same.
                if (flags and 6 == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                // The group is skipped only when this test holds and the composer allows skipping.
                // Example: incoming flags 0 with an unchanged scope become 2, and 2 and 19 is 2,
                // not 18, so the label is still read.
                if (flags and 19 == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label lambda is called as a composable with a zero change mask, and a
                    // blank result aborts composition with an exception.
                    val label = (source as Function2<Any?, Any?, Any?>).invoke(composer, 0) as String
                    if (label.isBlank()) {
                        throw IllegalStateException("Label must not be blank")
                    }
                    // The scope's change bits move from bits 1–3 into bits 7–9 (mask 896), the
                    // slot for item's third parameter. For example, flags 4 becomes 256.
                    MenuItems.item(label, this.enabled, scope, payload as Modifier, callback as Function3<Any?, Any?, Any?, Any?>, state as Function0<Any?>, composer, (flags shl 6) and 896)
                }
                return Unit
            }
        }
    }
}
