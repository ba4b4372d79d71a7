/*
 * Draws a compact horizontal pill: a light translucent fill of the given color behind text, and an
 * optional icon, in the full color.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A status label in a rounded tint of [color], with an optional leading icon (the plan status pill). */
@Composable
fun StatusPill(text: String, icon: ImageVector?, color: Color) {
    // RoundedCornerShape(50) is in percent, so the ends are fully round. The background comes
    // before the padding, so the tint also covers the padded area.
    Row(
        Modifier.background(color.copy(alpha = 0.15f), RoundedCornerShape(50)).padding(horizontal = 10.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null icon only the text is drawn, and spacedBy adds no gap before it. The null
        // contentDescription marks the icon as decorative, so the text carries the meaning.
        if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.size(14.dp), tint = color)
        Text(text, color = color, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
    }
}
