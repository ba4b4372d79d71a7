package app.text

import editing.FieldValue
import editing.OffsetMap
import keyinput.InputUtils
import kotlin.jvm.internal.Lambda
import menu.MenuItems
import menu.MenuScope
import modifier.UiModifier
import runtime.ComposeContext
import selection.SelectionManager

// Three-argument lambda whose body is chosen by caseIndex.
class ComposableSlot : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    val caseIndex: Int
    val source: Any?
    val enabled: Boolean
    val payload: Any?
    val callback: Any?
    val state: Any?

    constructor(label: LabelProvider, enabled: Boolean, payload: UiModifier, callback: Function3<Any?, Any?, Any?, Any?>, state: Function0<Any?>) : super(3) {
        // Case 1 renders a labelled menu item.
        this.caseIndex = 1
        this.source = label
        this.enabled = enabled
        this.payload = payload
        this.callback = callback
        this.state = state
    }

    constructor(source: OffsetMap, enabled: Boolean, payload: FieldValue, callback: SelectionManager, state: FieldState) : super(3) {
        // Case 0 applies a selection range to the field.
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
                // Case 0 receives start, end and whether both are already original offsets.
                var start = (first as Number).toInt()
                var end = (second as Number).toInt()
                val originalOffsets = third as Boolean
                val offsetMap = source as OffsetMap
                // Transformed offsets are mapped back through the OffsetMap before being compared
                // with the stored selection.
                if (!originalOffsets) {
                    start = offsetMap.toOriginal(start)
                }
                if (!originalOffsets) {
                    end = offsetMap.toOriginal(end)
                }
                if (this.enabled) {
                    val value = payload as FieldValue
                    val selection = value.selection
                    // The selection packs its start in the high and its end in the low 32 bits.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // A range below 0 or past the text end hides the handles and returns
                        // false; with text length 5, (2, 7) is rejected and (2, 5) is accepted.
                        val min = Math.min(start, end)
                        val manager = callback as SelectionManager
                        val none = HandleMode.None
                        if (min < 0) {
                            manager.setHandlesVisible(false)
                            manager.setHandleMode(none)
                        } else {
                            val max = Math.max(start, end)
                            val text = value.text
                            if (max > text.text.length) {
                                manager.setHandlesVisible(false)
                                manager.setHandleMode(none)
                            } else {
                                // A collapsed range or original offsets hide the handles; any
                                // other range enters selection mode.
                                if (originalOffsets || start == end) {
                                    manager.setHandlesVisible(false)
                                    manager.setHandleMode(none)
                                } else {
                                    manager.enterSelection(true)
                                }
                                val fieldState = state as FieldState
                                // The new value keeps the text and carries no composition range.
                                val newValue = FieldValue(text, InputUtils.range(start, end), null)
                                fieldState.onValueChange.invoke(newValue)
                                // True only when a new selection was applied; an identical
                                // selection returns false.
                                handled = true
                            }
                        }
                    }
                }
                return handled
            }
            else -> {
                val scope = first as MenuScope
                val composer = second as ComposeContext
                var flags = (third as Number).toInt()
                // When the caller left bits 1 and 2 unset, they are filled from composer.changed:
                // 4 if the scope changed, 2 if not.
                if (flags and 6 == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                // Skipped only when the masked bits equal 18 (16 + 2: scope unchanged, bit 1
                // clear) and the composer allows it.
                if (flags and 19 == 18 && composer.canSkip()) {
                    composer.skipToGroupEnd()
                } else {
                    val label = (source as LabelProvider).render(composer, 0) as String
                    // A blank label throws rather than producing an empty item.
                    if (label.isBlank()) {
                        throw IllegalStateException("Label must not be blank")
                    }
                    // Shifting by 6 moves the scope's change bits (mask 14) into bits 7 to 9 (mask
                    // 896) for the item's parameter slot.
                    MenuItems.item(label, this.enabled, scope, payload as UiModifier, callback as Function3<Any?, Any?, Any?, Any?>, state as Function0<Any?>, composer, (flags shl 6) and 896)
                }
                return Unit
            }
        }
    }
}
