package app.widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ui.theme.AppTheme

/**
 * Inline status messages under a form.
 */
object Messages {
    /** The message in the theme's error red. */
    @Composable
    @JvmName("errorTextContent")
    fun errorText(message: String, modifier: Modifier = Modifier, style: TextStyle? = null) {
        Text(
            text = message,
            modifier = modifier,
            color = themeColor(AppTheme.colorDanger),
            style = style ?: MaterialTheme.typography.bodyMedium,
        )
    }

    /** errorText called with an explicit composer; defaults bit 1 omits the modifier, bit 2 the style. */
    @JvmStatic
    fun errorText(message: String, modifier: Modifier?, style: TextStyle?, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) {
            errorText(
                message,
                if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 4 != 0) null else style,
            )
        }
}
