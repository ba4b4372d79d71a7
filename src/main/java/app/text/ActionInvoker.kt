package app.text

import coroutines.Launcher
import drawer.CloseTask
import drawer.DrawerController
import drawer.DrawerPosition
import focus.FocusHandle
import focus.FocusReason
import kotlin.jvm.internal.Lambda
import platform.ViewKeyboardControl
import saveable.SavedStateHolder
import scopes.BoundScope

// No-argument lambda whose body is chosen by kind.
class ActionInvoker : Lambda<Any?>, Function0<Any?> {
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
     * Fixes kind 0, the focus-or-keyboard action.
     */
    constructor(owner: FieldState, argument: FocusHandle, flag: Boolean) : super(0) {
        this.kind = 0
        this.owner = owner
        this.argument = argument
        this.flag = flag
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val fieldState = this.owner as FieldState
                // An unfocused field requests focus; a focused one shows the keyboard unless flag
                // is set. Both paths return true.
                if (!fieldState.hasFocus()) {
                    val reason = FocusReason.DEFAULT
                    (this.argument as FocusHandle).request(reason)
                } else if (!this.flag) {
                    val keyboard = fieldState.keyboardControl
                    if (keyboard != null) {
                        (keyboard as ViewKeyboardControl).show()
                    }
                }
                return true
            }
            1 -> {
                // Closes only if flag is set and the swipe state accepts Closed; closing runs as a
                // coroutine in the scope passed as argument.
                if (this.flag) {
                    val drawer = this.owner as DrawerController
                    if (drawer.swipeState.confirmChange.invoke(DrawerPosition.Closed) as Boolean) {
                        val task = CloseTask(drawer, null)
                        Launcher.launch(this.argument as BoundScope, null, null, task, 3)
                    }
                }
                return Unit
            }
            else -> {
                // The saved entry under the key is removed only when flag is set.
                if (this.flag) {
                    val holder = this.owner as SavedStateHolder
                    val key = this.argument as String
                    holder.registry.remove(key)
                }
                return Unit
            }
        }
    }
}
