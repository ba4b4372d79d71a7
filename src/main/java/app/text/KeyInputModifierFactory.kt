package app.text

import editing.FieldValue
import editing.OffsetMap
import kotlin.jvm.internal.Lambda
import modifier.UiModifier
import runtime.ComposeContext
import runtime.Slots
import selection.SelectionCache
import selection.SelectionManager

class KeyInputModifierFactory(
    val viewState: FieldState,
    val focusState: SelectionManager,
    val cursor: FieldValue,
    val allowRepeat: Boolean,
    val enabled: Boolean,
    val keyMap: OffsetMap,
    val scrollState: UndoHistory,
    val focusRequester: ImeSettings,
    val flags: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        first as UiModifier
        val composer = second as ComposeContext
        (third as Number).toInt()
        // Each rememberedValue reads the next slot in this group, so the calls below must keep the
        // same order on every composition.
        composer.startGroup(851809892)
        // The selection cache and dead-key buffer are created once and survive recomposition.
        var rememberedCache = composer.rememberedValue()
        val empty = Slots.EMPTY
        if (rememberedCache === empty) {
            rememberedCache = SelectionCache()
            composer.updateRememberedValue(rememberedCache)
        }
        val selectionCache = rememberedCache as SelectionCache
        var rememberedKeys = composer.rememberedValue()
        if (rememberedKeys === empty) {
            rememberedKeys = DeadKeyBuffer()
            composer.updateRememberedValue(rememberedKeys)
        }
        val deadKeys = rememberedKeys as DeadKeyBuffer
        // A new processor is built on every composition.
        val processor = KeyInputProcessor(this.viewState, this.focusState, this.cursor, this.allowRepeat, this.enabled, selectionCache, this.keyMap, this.scrollState, deadKeys, this.focusRequester, this.flags)
        val changed = composer.changedInstance(processor)
        var handler = composer.rememberedValue()
        // The handler is rebuilt only when the processor instance changed or no handler is
        // remembered yet; case 0 of KeyEventHandler runs the key processing.
        if (changed || handler === empty) {
            handler = KeyEventHandler(1, processor, KeyInputProcessor::class.java, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0)
            composer.updateRememberedValue(handler)
        }
        val modifier = androidx.compose.ui.input.key.a_2.a(handler as Function1<Any?, Any?>)
        // Pairs with startGroup above.
        composer.endGroup(false)
        return modifier
    }
}
