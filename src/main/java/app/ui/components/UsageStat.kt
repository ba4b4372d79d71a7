package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.widgets.themeColor
import ui.theme.AppTheme

/** One figure of the data usage card: a small label over its value. */
@Composable
fun UsageStat(label: String, value: String) {
    Column {
        Text(label, style = MaterialTheme.typography.labelSmall, color = themeColor(AppTheme.colorOnSurface))
        Text(value, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold, color = themeColor(AppTheme.colorOnBackground))
    }
}
