package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.di.StringResources
import app.widgets.Cards
import app.widgets.Messages
import app.widgets.themeColor
import partner.PartnerViewModel
import ui.theme.AppTheme

/**
 * The partner screen: a title row with a refresh button, then a spinner on a first load, an error
 * when there is no overview, or the network stats of the loaded overview (ScreenContent2's partner body).
 */
@Composable
fun PartnerScreen(viewModel: PartnerViewModel) {
    val uiState = viewModel.uiState.collectAsState()
    val accent = themeColor(AppTheme.colorOnSurfaceVariant)
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(StringResources.partner_title),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.weight(1f))
                // Disabled while loading, so a second load cannot start until the current one ends.
                TextButton(
                    onClick = { viewModel.loadPartnerOverview() },
                    enabled = !uiState.value.isLoading
                ) {
                    Icon(imageVector = Icons.Rounded.Refresh, contentDescription = null, tint = accent)
                }
            }
            val state = uiState.value
            val overview = state.overview
            when {
                // The spinner shows only on a first load; a refresh keeps the old overview on screen.
                state.isLoading && overview == null -> Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    CircularProgressIndicator(color = accent)
                }
                // An error replaces the content only when there is no overview to show.
                state.errorMessage != null && overview == null ->
                    Messages.errorText(state.errorMessage, Modifier.fillMaxWidth())
                overview != null -> Cards.GlassCard {
                    val network = overview.network
                    PartnerNetworkStats(
                        network.totalDescendants,
                        network.activeDescendants,
                        network.maxDepth,
                        network.truncated
                    )
                }
                else -> Unit
            }
        }
    }
}
