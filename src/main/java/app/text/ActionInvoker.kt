/*
 * Wraps one of three deferred actions as a no-argument function: focusing a text field or showing
 * its keyboard, closing a drawer in a coroutine, or unregistering a saved-state provider. The
 * caller picks the action with kind at construction. invoke then casts owner and argument to the
 * types that branch expects, so a mismatched pair fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.savedstate.SavedStateRegistry
import drawer.CloseTask
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// No-argument lambda whose body is chosen by kind.
internal class ActionInvoker : Lambda<Any?>, Function0<Any?> {
    /**
     * Selects the branch in invoke: 0 for the text field, 1 for the drawer, and any other value
     * for the saved-state registry.
     */
    val kind: Int
    val flag: Boolean
    val owner: Any?
    val argument: Any?

    constructor(kind: Int, owner: Any?, argument: Any?, flag: Boolean) : super(0) {
        this.kind = kind
        this.flag = flag
        this.owner = owner
        this.argument = argument
    }

    /**
     * Shortcut for the text-field case, with kind fixed to 0.
     */
    constructor(owner: LegacyTextFieldState, argument: FocusRequester, flag: Boolean) : super(0) {
        this.kind = 0
        this.owner = owner
        this.argument = argument
        this.flag = flag
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val fieldState = this.owner as LegacyTextFieldState
                // An unfocused field only gets a focus request, and the keyboard is shown only
                // when the field already has focus and flag is false. Example: a focused field
                // with flag true does nothing, yet invoke still returns true.
                if (!fieldState.hasFocus) {
                    (this.argument as FocusRequester).requestFocus()
                } else if (!this.flag) {
                    val keyboard = fieldState.keyboardController
                    if (keyboard != null) {
                        (keyboard as SoftwareKeyboardController).show()
                    }
                }
                return true
            }
            1 -> {
                if (this.flag) {
                    val drawer = this.owner as DrawerState
                    // The drawer's confirm check is asked first, so a veto of Closed skips the
                    // launch, and with flag false nothing happens at all. The close runs
                    // asynchronously in the scope, so invoke returns before it finishes.
                    if (drawer.anchoredDraggableState.confirmValueChange.invoke(DrawerValue.Closed) as Boolean) {
                        val task = CloseTask(drawer, null)
                        (this.argument as CoroutineScope).launch(block = task)
                    }
                }
                return Unit
            }
            else -> {
                // The saved-state provider under the key is unregistered only when flag (registered) is set.
                if (this.flag) {
                    val holder = this.owner as SavedStateRegistry
                    val key = this.argument as String
                    holder.unregisterSavedStateProvider(key)
                }
                return Unit
            }
        }
    }
}
