package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.widgets.themeColor
import ui.theme.AppTheme

// Small pieces of the pricing plan card (PricingPlanCard).

/** A short accent label (the plan's "Popular" badge). */
@Composable
fun ClickableLink(text: String, textDecoration: TextDecoration?, color: Color) {
    Text(
        text = text,
        color = color,
        fontWeight = FontWeight.Bold,
        textDecoration = textDecoration,
        style = MaterialTheme.typography.labelSmall,
    )
}

/** A benefit row: a small accent icon before a line of text. */
@Composable
fun IconLabel(icon: ImageVector, text: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = themeColor(AppTheme.colorSecondary))
        Text(text, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall)
    }
}

/** The icon of a plan's included-traffic benefit. */
val benefitIcon: ImageVector
    get() = Icons.Rounded.CheckCircle

/** A plan's monthly included traffic as text: whole numbers without decimals, e.g. "100 GB", "2.5 GB". */
fun formatNumber(gb: Double): String =
    if (gb == Math.floor(gb)) "${gb.toLong()} GB" else String.format(java.util.Locale.US, "%.1f GB", gb)
