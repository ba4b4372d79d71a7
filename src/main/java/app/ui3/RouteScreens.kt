package app.ui3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.checkout.PricingViewModel
import app.devices.ReferralViewModel
import app.di.StringResources
import app.vpn.ui.ScreenLambda
import app.vpn.ui.ScreenRenderer
import app.widgets.Cards
import app.widgets.runComposable
import app.widgets.themeColor
import com.fenremex.vpn.data.BootstrapReferral
import com.google.crypto.tink.shaded.protobuf.r0_2
import kotlinx.coroutines.CoroutineScope
import ui.theme.AppTheme

// Route screens that the navigation graph names (r0_2.y, r0_2.r, f0_2.i,
// AppUiUtils.BootstrapReferralCard) and no first-commit file
// holds: on the app background, the first commit's bodies where they exist, else plain columns,
// fed by the view models and stores that exist.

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
        // Each plan is the first-commit plan card (PricingPlanCard); a tap opens its checkout.
        state.data?.plans?.forEach { plan ->
            Cards.GlassCard(Modifier.clickable { onOpenUrl(plan.checkoutUrl) }) { PricingPlanCard(plan.period == "year", plan) }
        }
    }
}

/**
 * "invited_users": the users invited with the account's referral code. ReferralSubmitSuspend applies
 * the bootstrap's referral, then fetches it; AppUiHelpers.ReferralScreen draws it.
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun InvitedUsersScreen(referral: BootstrapReferral?, viewModel: ReferralViewModel) {
    LaunchedEffect(referral, ReferralSubmitSuspend(viewModel, referral, null) as suspend CoroutineScope.() -> Unit)
    app.news.ui.AppUiHelpers.ReferralScreen(viewModel, currentComposer, 0)
}

/**
 * The referral view model's composables (AppUiHelpers.ReferralScreen, f0_2.d, VpnUiHelpers.ReferralCard)
 * run [content] in a restart group that recomposes through ScreenActionDispatcher [kind].
 */
@Suppress("UNCHECKED_CAST")
fun referralRestartable(viewModel: ReferralViewModel, composer: Composer, changed: Int, kind: Int, content: @Composable () -> Unit) {
    composer.startRestartGroup(-1585460864 + kind)
    val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.skipping) composer.skipToGroupEnd() else runComposable(composer, content)
    composer.endRestartGroup()?.updateScope(ScreenActionDispatcher(viewModel, changed, kind) as (Composer, Int) -> Unit)
}

/** The referral's totals and invited users (ScreenRenderer kind 3: spinner, error, or the cards) on the app background. */
@Composable
fun ReferralTotalsBody(viewModel: ReferralViewModel) {
    val state = viewModel.referralStateFlow.collectAsState()
    r0_2.t(Modifier) { ScreenRenderer(3, state).Render(this) }
}

/** The loaded referral's code card ([variant] 0) or invite link card (1), ReferralCardContent; nothing before it loads. */
@Composable
fun ReferralCodeCard(viewModel: ReferralViewModel, variant: Int) {
    val data = viewModel.referralStateFlow.collectAsState().value.data ?: return
    val context = LocalContext.current
    Cards.GlassCard { ReferralCardContent(variant, context, data)(this, currentComposer, 0) }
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
    // ReferralSubmitCoroutine: the bootstrap's referral first, then the fetch.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(referral, ReferralSubmitCoroutine(viewModel, referral, null) as suspend CoroutineScope.() -> Unit)
    r0_2.t(Modifier) { ScreenLambda(state, context, onClick, 7)(this, currentComposer, 0) }
}
