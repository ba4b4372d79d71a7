package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.checkout.PricingViewModel
import app.devices.ReferralViewModel
import app.di.StringResources
import app.network.SpeedTestHistoryStore
import app.ui.labeledValue
import app.vpn.LocationItem
import app.vpn.VpnProtocol
import app.vpn.ui.ScreenLambda
import app.widgets.themeColor
import com.fenremex.vpn.data.BootstrapReferral
import com.google.crypto.tink.shaded.protobuf.r0_2
import ui.theme.AppTheme

// Route screens that the navigation graph names (r0_2.y, r0_2.r, f0_2.D, f0_2.i,
// AppUiUtils.ProtocolSelectionPanel, AppUiUtils.BootstrapReferralCard) and no first-commit file
// holds: plain columns on the app background, fed by the view models and stores that exist.

@Composable
private fun RouteColumn(title: String, content: @Composable () -> Unit) {
    r0_2.t(Modifier) {
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, style = MaterialTheme.typography.titleLarge, color = themeColor(AppTheme.colorOnBackground))
            content()
        }
    }
}

@Composable
private fun BodyText(text: String) =
    Text(text, style = MaterialTheme.typography.bodyMedium, color = themeColor(AppTheme.colorOnSurface))

/** "pricing": the plans from /api/mobile/pricing; a plan's buy action opens its checkout URL through [onOpenUrl]. */
@Composable
fun PricingScreen(onOpenUrl: (String) -> Unit) {
    val viewModel = viewModel<PricingViewModel>()
    val state by viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel) { viewModel.refresh(false) }
    RouteColumn(stringResource(StringResources.pricing_title)) {
        state.error?.let { BodyText(it) }
        // The current plan card: ScreenContent2's plan body.
        state.data?.current?.let { current ->
            app.widgets.Cards.GlassCard(Modifier.fillMaxWidth()) { with(ScreenContent2()) { packageInfo(current, current.planName ?: stringResource(StringResources.plan_status_no_plan)) } }
        }
        state.data?.plans?.forEach { plan ->
            Column {
                BodyText(plan.name + " · " + plan.priceLabel)
                TextButton(onClick = { onOpenUrl(plan.checkoutUrl) }) { Text(stringResource(StringResources.pricing_cta_buy)) }
            }
        }
    }
}

/** "invited_users": the users invited with the account's referral code. */
@Composable
fun InvitedUsersScreen(referral: BootstrapReferral?, viewModel: ReferralViewModel) {
    val state by viewModel.referralStateFlow.collectAsState()
    LaunchedEffect(referral) {
        viewModel.applyBootstrap(referral)
        viewModel.refresh()
    }
    RouteColumn(stringResource(StringResources.invited_list_title)) {
        val invited = state.data?.invited.orEmpty()
        if (invited.isEmpty()) BodyText(stringResource(StringResources.invited_empty))
        Column {
            invited.forEach { user ->
                labeledValue(user.email, stringResource(if (user.active) StringResources.invited_active else StringResources.invited_pending))
            }
        }
    }
}

/** "speed_test": the tests run so far (SpeedTestHistoryStore), and whether they ran through the VPN. */
@Composable
fun SpeedTestScreen(vpnConnected: Boolean) {
    val context = LocalContext.current
    val entries = remember { SpeedTestHistoryStore(context).getEntries() }
    RouteColumn(stringResource(StringResources.speedtest_subtitle)) {
        BodyText(stringResource(if (vpnConnected) StringResources.speedtest_via_vpn else StringResources.speedtest_via_direct))
        Text(stringResource(StringResources.speedtest_history), style = MaterialTheme.typography.titleMedium, color = themeColor(AppTheme.colorOnBackground))
        if (entries.isEmpty()) BodyText(stringResource(StringResources.speedtest_history_empty))
        Column {
            entries.forEach { entry ->
                labeledValue(
                    "%.1f / %.1f Mbps".format(entry.downloadMbps, entry.uploadMbps),
                    "${entry.pingMs} ms",
                )
            }
        }
    }
}

/** "connection_stats": the tunnel's protocol, location and state. */
@Composable
fun ConnectionStatsScreen(vpnConnected: Boolean, connecting: Boolean, disconnecting: Boolean, location: LocationItem, protocol: VpnProtocol) {
    RouteColumn(stringResource(StringResources.connstats_title)) {
        Text(stringResource(StringResources.connstats_your_tunnel), style = MaterialTheme.typography.titleMedium, color = themeColor(AppTheme.colorOnBackground))
        BodyText(stringResource(StringResources.connstats_protocol_line, protocol.apiName))
        BodyText(location.toString())
        BodyText(
            stringResource(
                when {
                    vpnConnected -> StringResources.connstats_status_online
                    connecting || disconnecting -> StringResources.connstats_status_degraded
                    else -> StringResources.connstats_status_offline
                },
            ),
        )
    }
}

/** "error_log": the collected log lines (ScreenLambda variant 6), exported through [onExport]. */
@Composable
fun ErrorLogScreen(onExport: (String) -> Unit) {
    val logs = app.logging.LogStore.storeAccess.collectAsState()
    val scope = rememberCoroutineScope()
    r0_2.t(Modifier) { ScreenLambda(logs, onExport, scope, 6)(this, currentComposer, 0) }
}

/** "referral": the account's referral (ScreenLambda variant 7); [onClick] opens the invited users. */
@Composable
fun ReferralScreen(referral: BootstrapReferral?, viewModel: ReferralViewModel, onClick: () -> Unit) {
    val state = viewModel.referralStateFlow.collectAsState()
    val context: Context = LocalContext.current
    LaunchedEffect(referral) {
        viewModel.applyBootstrap(referral)
        viewModel.refresh()
    }
    r0_2.t(Modifier) { ScreenLambda(state, context, onClick, 7)(this, currentComposer, 0) }
}
