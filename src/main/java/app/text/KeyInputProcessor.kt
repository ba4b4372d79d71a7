@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.text

import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.internal.Ref

/*
 * Shim: the private members of Compose's TextFieldKeyInput (the text field's key handling) that
 * KeyEventHandler's kind 0 (R8-merged from Compose Foundation's TextFieldKeyInput.process) uses,
 * under the names it calls them by. Private to Compose, so reached by reflection.
 */

private fun Any.privateField(name: String): java.lang.reflect.Field =
    javaClass.getDeclaredField(name).apply { isAccessible = true }

/** TextFieldKeyInput.keyCombiner. */
internal val TextFieldKeyInput.deadKeys: DeadKeyCombiner
    get() = privateField("keyCombiner").get(this) as DeadKeyCombiner

/** DeadKeyCombiner.deadKeyCode: the accent of a dead key waiting for the next key. */
internal var DeadKeyCombiner.pendingDeadChar: Int?
    get() = privateField("deadKeyCode").get(this) as Int?
    set(value) = privateField("deadKeyCode").set(this, value)

/** TextFieldKeyInput.keyMapping. */
internal val TextFieldKeyInput.keyMapping: KeyMapping
    get() = privateField("keyMapping").get(this) as KeyMapping

/** TextFieldKeyInput.onValueChange. */
internal val TextFieldKeyInput.onValueChange: (TextFieldValue) -> Unit
    get() = privateField("onValueChange").get(this) as (TextFieldValue) -> Unit

/** TextFieldKeyInput.apply(List<EditCommand>): applies the commands to the field. */
internal fun TextFieldKeyInput.applyCommands(commands: List<EditCommand>) {
    TextFieldKeyInput::class.java.getDeclaredMethod("apply", List::class.java)
        .apply { isAccessible = true }
        .invoke(this, commands)
}

/**
 * The command body of TextFieldKeyInput.process (its lambda class process$2) for [command],
 * numbered ordinal + 1 as KeyEventHandler has it.
 */
internal fun KeyCommandAction(
    command: Int,
    receiver: TextFieldKeyInput,
    consumed: Ref.BooleanRef,
): (TextFieldPreparedSelection) -> Unit =
    Class.forName("androidx.compose.foundation.text.TextFieldKeyInput\$process\$2")
        .getDeclaredConstructor(KeyCommand::class.java, TextFieldKeyInput::class.java, Ref.BooleanRef::class.java)
        .apply { isAccessible = true }
        .newInstance(KeyCommand.values()[command - 1], receiver, consumed) as (TextFieldPreparedSelection) -> Unit
