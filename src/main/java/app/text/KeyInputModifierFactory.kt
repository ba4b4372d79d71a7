/*
 * Builds, inside composition, the key-event modifier of a legacy text field. It keeps a selection
 * cache and a dead-key combiner alive across recompositions in remembered slots, and wraps them
 * with the field's state into a TextFieldKeyInput. That processor is bound to a KeyEventHandler
 * whose case 0 does the key handling, and the returned modifier is what the caller attaches to the
 * field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Lambda

internal class KeyInputModifierFactory(
    val viewState: LegacyTextFieldState,
    val focusState: TextFieldSelectionManager,
    val cursor: TextFieldValue,
    val allowRepeat: Boolean,
    val enabled: Boolean,
    val keyMap: OffsetMapping,
    val scrollState: UndoManager?,
    val focusRequester: (TextFieldValue) -> Unit,
    val flags: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        first as Modifier
        val composer = second as Composer
        (third as Number).toInt()
        // The group key and the order of the three remembered slots read below must stay fixed
        // between recompositions, because slots are matched by position.
        composer.startReplaceGroup(851809892)
        var rememberedCache = composer.rememberedValue()
        val empty = Composer.Empty
        if (rememberedCache === empty) {
            rememberedCache = TextPreparedSelectionState()
            composer.updateRememberedValue(rememberedCache)
        }
        val selectionCache = rememberedCache as TextPreparedSelectionState
        var rememberedKeys = composer.rememberedValue()
        if (rememberedKeys === empty) {
            rememberedKeys = DeadKeyCombiner()
            composer.updateRememberedValue(rememberedKeys)
        }
        val deadKeys = rememberedKeys as DeadKeyCombiner
        // focusRequester is passed as the value-change callback and flags becomes the ImeAction. A
        // new processor is built on every call.
        val processor = TextFieldKeyInput(this.viewState, this.focusState, this.cursor, this.allowRepeat, this.enabled, selectionCache, this.keyMap, this.scrollState, deadKeys, onValueChange = this.focusRequester, imeAction = ImeAction(this.flags))
        val changed = composer.changedInstance(processor)
        var handler = composer.rememberedValue()
        // The handler is rebuilt when changedInstance reports a different processor, or on first
        // composition. Otherwise the remembered handler is reused, still bound to its earlier
        // processor.
        if (changed || handler === empty) {
            handler = KeyEventHandler(1, processor, TextFieldKeyInput::class.java, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0)
            composer.updateRememberedValue(handler)
        }
        val modifier = Modifier.onKeyEvent(handler as (KeyEvent) -> Boolean)
        // Pairs with startReplaceGroup above.
        composer.endReplaceGroup()
        return modifier
    }
}
