/*
 * Two full-width glass cards, each showing text over a row of two text buttons. The dismissing
 * choice comes first and the acting choice second. Every label comes from string resources, and
 * each click goes straight to the caller's callback, so the cards keep no state of their own.
 */
@file:JvmMultifileClass
@file:JvmName("VpnUiHelpers")

package app.news.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.widgets.Cards
import app.widgets.themeColor
import com.fenremex.vpn.R
import ui.theme.AppTheme

/** The update banner: the new [version] and the update and later buttons. */
@Composable
fun UpdateBanner(version: String, onUpdate: () -> Unit, onLater: () -> Unit) {
    Cards.GlassCard(Modifier.fillMaxWidth()) {
        // The version is passed as the format argument of update_available.
        Text(stringResource(R.string.update_available, version), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Later is placed before update, so it comes first in the start-aligned row.
            TextButton(onClick = onLater) { Text(stringResource(R.string.update_later)) }
            TextButton(onClick = onUpdate) { Text(stringResource(R.string.update_now)) }
        }
    }
}

/** The upgrade prompt: the upgrade title and text, with the buy and dismiss buttons. */
@Composable
fun UpgradePrompt(onUpgrade: () -> Unit, onDismiss: () -> Unit) {
    Cards.GlassCard(Modifier.fillMaxWidth()) {
        Text(stringResource(R.string.pricing_upgrade_title), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleSmall)
        Text(stringResource(R.string.pricing_upgrade_desc), color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall)
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The dismiss label reuses the news_dismiss string.
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.news_dismiss)) }
            TextButton(onClick = onUpgrade) { Text(stringResource(R.string.pricing_cta_buy)) }
        }
    }
}
