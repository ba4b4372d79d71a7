package app.ui3

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.widgets.runComposable
import com.fenremex.vpn.R

/**
 * A dialog's cancel button (kind 0, the device removal dialog): closes the dialog by clearing the
 * state that holds it.
 */
class N_2(private val dialogState: MutableState<*>, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            TextButton(onClick = { (dialogState as MutableState<Any?>).value = null }) {
                Text(stringResource(R.string.action_cancel))
            }
        }
    }
}
