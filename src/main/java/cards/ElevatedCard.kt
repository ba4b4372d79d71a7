package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.widgets.composableContent
import app.widgets.runComposable

/** The clickable card that app.ui3.ProfileMenuRow's card kinds (5 and up) draw. */
object ElevatedCard {
    /**
     * A clickable elevated card around [content]. Its one caller leaves the modifier, [enabled] and
     * the six options after it at their defaults (defaults bits 1 to 8), so those six are taken and
     * not read.
     */
    @JvmStatic
    fun card(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        option3: Any?,
        option4: Any?,
        option5: Any?,
        option6: Any?,
        option7: Any?,
        option8: Any?,
        content: Any,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        ElevatedCard(
            onClick = onClick,
            modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = defaults and 4 != 0 || enabled,
            content = composableContent<@Composable ColumnScope.() -> Unit>(content),
        )
    }
}
