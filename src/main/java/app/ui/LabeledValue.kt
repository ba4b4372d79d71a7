package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.AppTheme
import app.widgets.themeColor

/** One label/value row of a card (PartnerNetworkStats): the label on the left, the value on the right. */
@Composable
fun ColumnScope.labeledValue(label: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(text = label, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodyMedium)
        Text(text = value, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodyMedium)
    }
}
