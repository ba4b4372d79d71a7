package app.common

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/** A short value shown beside a title in an accent colour (the checkout header's amount). */
@Composable
fun HighlightedText(text: String, modifier: Modifier?, color: Color) {
    Text(
        text = text,
        modifier = modifier ?: Modifier,
        color = color,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleMedium,
    )
}
