package d0

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.widgets.runComposable
import app.widgets.themeColor

/**
 * The app's own composables that the minifier gathered under this name: the status label.
 */
object l_2 {
    /** A status label: the text in the status colour on a faint pill of the same colour. */
    @Composable
    @JvmName("statusLabel")
    fun L(text: String, modifier: Modifier?, color: Long) {
        val tint = themeColor(color)
        Text(
            text = text,
            modifier = (modifier ?: Modifier)
                .clip(RoundedCornerShape(50))
                .background(tint.copy(alpha = 0.14f))
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = tint,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall,
        )
    }

    /** L called with an explicit composer. */
    @JvmStatic
    fun L(text: String, modifier: Modifier?, color: Long, composer: Composer, changed: Int) =
        runComposable(composer) { L(text, modifier, color) }
}
