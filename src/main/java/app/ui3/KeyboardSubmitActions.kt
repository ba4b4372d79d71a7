/*
 * Handles a text field's keyboard action: it always clears focus first, then passes the field's
 * current text to onSubmit unless readOnly is true.
 */
package app.ui3

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlin.jvm.functions.Function1

class KeyboardSubmitActions(
    private val focusManager: FocusManager,
    private val readOnly: Boolean,
    private val onSubmit: (String) -> Unit,
    private val valueState: MutableState<String>
) : Function1<KeyboardActionScope, Unit> {
    override operator fun invoke(scope: KeyboardActionScope) {
        focusManager.clearFocus()
        if (!readOnly) {
            onSubmit.invoke(valueState.value)
        }
    }
}
