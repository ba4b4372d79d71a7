/*
 * A composable lambda that shows a text field's label as plain Text.
 */
package app.vpn.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.widgets.runComposable

/**
 * A text field's label content (kind 0): the label text.
 */
class T_2(private val label: String, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits equal 2 and the composer is skipping, the whole group is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) { Text(label) }
    }
}
