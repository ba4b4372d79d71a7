/*
 * Stacks a 20 dp icon and two text lines in one column, each coloured through themeColor from an
 * AppTheme entry.
 */
package ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.widgets.themeColor
import ui.theme.AppTheme

/** One figure of the server fleet (sessions, bandwidth, traffic): icon, value, label, centred. */
@Composable
fun FleetMetric(icon: ImageVector, label: String, value: String) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The icon has a null content description, so accessibility services read only the value
        // and label texts.
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = themeColor(AppTheme.colorOnSurfaceVariant))
        // The value stands out from the label: SemiBold in titleSmall, above the label's smaller
        // labelSmall line.
        Text(value, color = themeColor(AppTheme.colorOnBackground), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Text(label, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.labelSmall)
    }
}
