package app.ui3

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.checkout.CheckoutItem
import app.checkout.PricingUiState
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
import com.google.crypto.tink.shaded.protobuf.s0_2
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

/**
 * "pricing": /api/mobile/pricing in the order of the first commit's pricing body (ScreenContent
 * kind 2, out of the build with the dashboard and news bodies it shares a class with): a spinner,
 * or the error and a retry, while nothing is loaded; the current plan (r0_2.l) when it is active,
 * else the plans on sale; the plans again as upgrades under an active plan; the top-ups. A chosen
 * plan or top-up (r0_2.x, r0_2.O) opens its checkout ([CheckoutContent]) in place until it is left.
 * [onOpenUrl] is the route's link opener, which that body hands to a footer card that exists nowhere.
 */
@Composable
fun PricingScreen(@Suppress("UNUSED_PARAMETER") onOpenUrl: (String) -> Unit) {
    val viewModel = viewModel<PricingViewModel>()
    val state by viewModel.uiState.collectAsState()
    val chosen = remember { mutableStateOf<CheckoutItem?>(null) }
    LaunchedEffect(viewModel) { viewModel.refresh(false) }
    val item = chosen.value
    if (item != null) {
        BackHandler { chosen.value = null }
        RouteColumn(stringResource(StringResources.checkout_title)) { CheckoutContent(item) { chosen.value = null } }
    } else {
        RouteColumn(stringResource(StringResources.pricing_title)) { PricingBody(state, viewModel) { chosen.value = it as CheckoutItem } }
    }
}

@Composable
private fun PricingBody(state: PricingUiState, viewModel: PricingViewModel, onChoose: (Any?) -> Unit) {
    val pricing = state.data
    if (pricing == null) {
        if (state.loading) CircularProgressIndicator(color = themeColor(AppTheme.colorPrimary))
        state.error?.let { error ->
            BodyText(error)
            s0_2.PrimaryButton(stringResource(StringResources.action_refresh_status), { viewModel.refresh(true) }, null, false, false, currentComposer, 0, 28)
        }
    } else {
        val active = pricing.current.canConnect
        if (active) {
            r0_2.l(pricing.current)
        } else if (pricing.plans.isNotEmpty()) {
            Heading(stringResource(StringResources.pricing_plans_available))
            pricing.plans.forEach { plan -> r0_2.x(plan, onChoose, false, currentComposer, 48, 4) }
        }
        if (active && pricing.plans.isNotEmpty()) {
            Heading(stringResource(StringResources.pricing_upgrade_title))
            pricing.plans.forEach { plan -> r0_2.x(plan, onChoose, true, currentComposer, 432, 0) }
        }
        if (pricing.topups.isNotEmpty()) {
            Heading(stringResource(StringResources.pricing_topup_title))
            BodyText(stringResource(StringResources.pricing_topup_desc))
            pricing.topups.forEach { topup -> r0_2.O(topup, onChoose, currentComposer, 48) }
        }
    }
}

@Composable
private fun Heading(text: String) =
    Text(text, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = themeColor(AppTheme.colorOnSurface))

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
