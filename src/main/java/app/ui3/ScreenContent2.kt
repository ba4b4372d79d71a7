/*
 * Compose builders for several app screens: a support-ticket form and support body, data-usage and
 * current-plan summaries, a partner overview section, a recharge screen and a speed-test history
 * list. Each function only reads the data objects or State handed to it and emits UI; user actions
 * leave through view-model method references or plain lambdas, so no state lives in this class.
 * Most functions are extensions on ColumnScope or BoxScope, so they can only be called inside a
 * Column or Box content block, which is what gives them scope modifiers such as weight. Several
 * screens choose their content with an ordered `when`, where the first true condition wins.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CalendarMonth
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Subject
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.google.crypto.tink.shaded.protobuf.s0_2
import com.fenremex.vpn.R
import com.fenremex.vpn.data.BootstrapEntitlement
import com.fenremex.vpn.data.PartnerNetworkSummary
import com.fenremex.vpn.data.PartnerOverviewResponse
import com.fenremex.vpn.data.PricingCurrentDto
import com.fenremex.vpn.data.SpeedTestHistoryEntry
import app.widgets.Cards
import app.widgets.Widgets
import app.widgets.Messages
import app.news.ui.InfoRow
import components.StatusPill
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.systemBars
import partner.PartnerErrorState
import partner.PartnerViewModel
import support.SupportUiState
import support.SupportViewModel
import support.updateNewSubject
import support.updateNewBody
import support.createTicket
import ui.theme.AppTheme
import app.widgets.themeColor
import app.vpn.formatBytes
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.rounded.DataUsage
import androidx.compose.material.icons.rounded.Groups
import androidx.compose.material.icons.rounded.Storage
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight

class ScreenContent2 {

    /**
     * 标题与数值行
     */
    @Composable
    private fun ColumnScope.SummaryRow(title: String, value: String) {
        // The title takes all width left over through weight(1f), while the value keeps its
        // natural width at the right end, so a long title wraps instead of pushing the value off
        // the row.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = themeColor(AppTheme.colorOnBackground),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = value,
                color = themeColor(AppTheme.colorOnSurfaceVariant),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }

    /**
     * 支持工单
     */
    @Composable
    internal fun ColumnScope.buildSupportCard(viewModel: SupportViewModel, state: SupportUiState) {
        // Subject
        Widgets.textField(
            state.newSubject,
            viewModel::updateNewSubject,
            stringResource(R.string.support_subject),
            Icons.Rounded.Subject,
            keyboardOptions = KeyboardOptions.Default, keyboardActions = KeyboardActions.Default
        )
        Spacer(Modifier.height(12.dp))

        // Body
        r0_2.i(
            state.newBody,
            viewModel::updateNewBody,
            stringResource(R.string.support_message)
        )
        Spacer(Modifier.height(16.dp))
        // The fourth argument is true only when the trimmed subject has at least 3 characters and
        // the body has any non-whitespace character, e.g. subject "  ab " trims to "ab" (2
        // characters) and gives false even with a body filled in.
        s0_2.PrimaryButton(
            stringResource(R.string.support_submit_ticket),
            viewModel::createTicket,
            Modifier.fillMaxWidth(),
            state.newSubject.trim().length >= 3 && state.newBody.isNotBlank(),
            state.submitting, currentComposer, 0, 0
        )
    }

    /**
     * 渲染中间内容
     */
    internal val buildLiquidBackground: @Composable BoxScope.(SupportViewModel, State<SupportUiState>) -> Unit =
        { viewModel, uiState ->
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp)
            ) {
                // Order matters: loading is tested first, so while loading the first branch is
                // shown even if a ticket is selected; the selected-ticket branch runs only once
                // loading is false, and the last branch covers not loading with no selection.
                // Reading uiState.value here subscribes this lambda to the State, so the branch is
                // chosen again on every state change.
                when {
                    uiState.value.loading -> {
                        r0_2.w(uiState.value, viewModel)
                    }

                    uiState.value.selectedTicket != null -> {
                        r0_2.I(uiState.value, viewModel)
                    }

                    else -> {
                        r0_2.L(uiState.value, viewModel)
                    }
                }
            }
        }

    /**
     * 渲染数据总览
     */
    @Composable
    private fun ColumnScope.BuildEntitlement(
        usage: String,
        user: BootstrapEntitlement
    ) {
        /**
         * 已用流量
         */
        InfoRow(
            Icons.Rounded.DataUsage,
            stringResource(R.string.status_data_used),
            if (user.hasPackage) formatBytes(user.usedBytes)
            else usage, currentComposer, 0
        )
        /**
         * 剩余流量
         */
        Spacer(Modifier.height(12.dp))
        // Both the used and remaining rows show formatted byte counts only when the user has a
        // package; without one, both rows show the same usage string passed in by the caller.
        InfoRow(
            Icons.Rounded.Storage,
            stringResource(R.string.status_data_remaining),
            if (user.hasPackage) formatBytes(user.remainingBytes)
            else usage, currentComposer, 0
        )

        // The days row and the spacer above it are emitted only when daysRemaining is non-null;
        // the number is passed as the format argument of the days string.
        user.daysRemaining?.let { days ->
            Spacer(Modifier.height(12.dp))
            InfoRow(
                Icons.Rounded.CalendarMonth,
                stringResource(R.string.status_days_remaining),
                stringResource(R.string.status_days_format, days), currentComposer, 0
            )
        }
    }

    /**
     * 渲染合伙人区
     */
    @Composable
    internal fun BoxScope.partner(
        viewModel: PartnerViewModel,
        uiState: State<PartnerErrorState>,
    ) {
        // System-bar insets are applied before the 16dp padding, so the padding is added inside
        // the area not covered by the bars; spacedBy puts 14dp between the header row and the
        // content below.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            /**
             * 标题
             */
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Rounded.Groups,
                    contentDescription = null,
                    tint = themeColor(AppTheme.colorOnSurfaceVariant)
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.partner_title),
                    color = themeColor(AppTheme.colorOnBackground),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
                // A weighted empty spacer takes the free width, pushing the refresh button to the
                // right edge of the header row.
                Spacer(Modifier.weight(1f))
                // The button is disabled while isLoading is true, so another loadPartnerOverview
                // call can't be started from here during a load.
                TextButton(
                    onClick = { viewModel.loadPartnerOverview() },
                    enabled = !uiState.value.isLoading
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Refresh,
                        contentDescription = null,
                        tint = themeColor(AppTheme.colorOnSurfaceVariant)
                    )
                }
            }

            when {
                // The spinner and the error text appear only while no overview exists; once an
                // overview is loaded, a reload or a later error keeps showing the loaded overview,
                // because the third branch is reached first. With no overview, no loading and no
                // error, the else branch draws nothing below the header.
                uiState.value.isLoading && uiState.value.overview == null -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(color = themeColor(AppTheme.colorOnSurfaceVariant))
                    }
                }

                uiState.value.errorMessage != null && uiState.value.overview == null -> {
                    Messages.errorText(uiState.value.errorMessage!!, Modifier.fillMaxWidth())
                }

                uiState.value.overview != null -> {
                    val overview: PartnerOverviewResponse = uiState.value.overview!!
                    /**
                     * 邀请码
                     */
                    f0_2.p(overview.kpis)
                    /**
                     * 合伙人总览
                     */
                    val netWork: PartnerNetworkSummary = overview.network
                    // The network summary is passed as four separate values (total, active, max
                    // depth, truncated), followed by the tree in the next call.
                    f0_2.u(
                        netWork.totalDescendants,
                        netWork.activeDescendants,
                        netWork.maxDepth,
                        netWork.truncated
                    )
                    f0_2.E(overview.tree)
                }

                else -> Unit
            }
        }
    }

    /**
     * 渲染当前套餐信息
     */
    @Composable
    internal fun ColumnScope.packageInfo(
        currentVpnDo: PricingCurrentDto,
        name: String,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label and plan name share the row's free width through weight(1f), so the status
            // pill keeps its natural size on the right.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.pricing_current_plan),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = name,
                    color = themeColor(AppTheme.colorOnBackground),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // Conditions are checked in this order and the first true one picks the label, e.g. a
            // plan that is both expired and exhausted shows "expired". Active is reached only when
            // there is a plan that is not pending, expired or exhausted and canConnect is true; a
            // plan failing all of these shows "limited".
            val text = when {
                !currentVpnDo.hasPlan -> {
                    stringResource(R.string.plan_status_no_plan)
                }

                currentVpnDo.subscriptionPending -> {
                    stringResource(R.string.plan_status_pending)
                }

                currentVpnDo.subscriptionExpired -> {
                    stringResource(R.string.plan_status_expired)
                }

                currentVpnDo.dataExhausted -> {
                    stringResource(R.string.plan_status_exhausted)
                }

                currentVpnDo.canConnect -> {
                    stringResource(R.string.plan_status_active)
                }

                else -> {
                    stringResource(R.string.plan_status_limited)
                }
            }

            // The colour uses its own test instead of the label's branch: success only when
            // canConnect is true and the plan is neither exhausted nor expired, so a pending plan
            // whose canConnect is true gets the pending label with the success colour.
            StatusPill(
                text,
                null,
                if (currentVpnDo.canConnect && !currentVpnDo.dataExhausted && !currentVpnDo.subscriptionExpired) {
                    themeColor(AppTheme.colorSuccess)
                } else {
                    themeColor(AppTheme.colorSurfaceBright)
                }
            )
        }

        val totalTraffic = currentVpnDo.limitFormatted
        val usedTraffic = currentVpnDo.usedFormatted
        // The bar and the used-of-total text need a plan and both formatted values; if either
        // string is null the whole block, spacers included, is skipped.
        if (currentVpnDo.hasPlan && totalTraffic != null && usedTraffic != null) {
            Spacer(Modifier.height(14.dp))
            // percentageUsed is read on a 0–100 scale and divided by 100, e.g. 45.0 gives 0.45f.
            // Clipping to CircleShape after setting the 8dp height rounds the ends of the bar.
            LinearProgressIndicator(
                progress = { (currentVpnDo.percentageUsed / 100.0).toFloat() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(CircleShape),
                color = if (currentVpnDo.dataExhausted) themeColor(AppTheme.colorSurfaceBright) else themeColor(AppTheme.colorOnSurfaceVariant),
                trackColor = themeColor(AppTheme.colorOnSurface).copy(alpha = 0.2f)
            )
            Spacer(Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(
                        R.string.pricing_used_of,
                        usedTraffic,
                        totalTraffic
                    ),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.labelSmall
                )
                // The remaining note is shown only when remainingFormatted is non-null;
                // SpaceBetween places it at the right end, opposite the used-of-total text.
                currentVpnDo.remainingFormatted?.let { note ->
                    Text(
                        text = note,
                        color = themeColor(AppTheme.colorOnSurfaceVariant),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        val purchasedAtRaw = currentVpnDo.accessStartedAt
        // showStartHint is true only when accessStartedAt is non-null and r0_2.P gives a non-null
        // result for it, which is also the only case where the purchase-date row is drawn.
        val showStartHint = if (purchasedAtRaw != null) {
            val startedAt = r0_2.P(purchasedAtRaw)
            startedAt?.let {
                Spacer(Modifier.height(10.dp))
                r0_2.p(
                    stringResource(R.string.pricing_purchase_date),
                    startedAt
                )
            }
            startedAt != null
        } else {
            false
        }

        // The "counts from first connect" hint is the fallback for pending subscriptions with no
        // start date shown, e.g. pending with accessStartedAt null shows the hint, while pending
        // with a readable start date shows the date row only.
        if (!showStartHint && currentVpnDo.subscriptionPending) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.plan_count_starts_on_connect),
                color = themeColor(AppTheme.colorOnSurface),
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The end-date row needs both a non-null accessExpiresAt and a non-null result from
        // r0_2.P; if either is missing, the row and its spacer are skipped.
        currentVpnDo.accessExpiresAt?.let { endedAtRaw ->
            r0_2.P(endedAtRaw)?.let { endedAt ->
                Spacer(Modifier.height(8.dp))
                r0_2.p(
                    stringResource(R.string.pricing_end_date),
                    endedAt
                )
            }
        }

        // The expiry row appears only when daysRemaining is non-null, with the count placed into
        // the days-left string.
        currentVpnDo.daysRemaining?.let { daysLeft ->
            Spacer(Modifier.height(8.dp))
            r0_2.p(
                stringResource(R.string.pricing_expiry),
                stringResource(R.string.plan_days_left, daysLeft)
            )
        }
    }

    /**
     * 渲染充值页
     */
    @Composable
    internal fun BoxScope.rechargeScreen(
        onOpenPlans: () -> Unit,
        onRedeem: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.screen_recharge),
                color = themeColor(AppTheme.colorOnBackground),
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(Modifier.height(12.dp))
            // Both cards are built from the same RechargeCardContent call, given a different
            // callback and integer (onOpenPlans with 0 here, onRedeem with 1 below); the value it
            // returns is invoked with this card's scope.
            Cards.GlassCard(modifier = Modifier.fillMaxWidth()) {
                RechargeCardContent(onOpenPlans, 0)(this, currentComposer, 0)
            }
            // A 20dp gap separates the two cards, wider than the 12dp gap under the title.
            Spacer(Modifier.height(20.dp))
            Cards.GlassCard(modifier = Modifier.fillMaxWidth()) {
                RechargeCardContent(onRedeem, 1)(this, currentComposer, 0)
            }
        }
    }

    /**
     * 渲染测速记录
     */
    @Composable
    private fun ColumnScope.renderSpeedres(
        entriesh: List<SpeedTestHistoryEntry>,
        clearHistory: () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.speedtest_history),
                color = themeColor(AppTheme.colorOnBackground),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )

            // The clear button is shown only when there is history to clear, so an empty list
            // shows just the title on this row.
            if (entriesh.isNotEmpty()) {
                TextButton(onClick = clearHistory) {
                    Icon(
                        imageVector = Icons.Rounded.Delete,
                        contentDescription = null,
                        tint = themeColor(AppTheme.colorOnSurfaceVariant)
                    )
                }
            }
        }
        // An empty list shows a single placeholder text instead of the list column.
        if (entriesh.isEmpty()) {
            Text(
                text = stringResource(R.string.speedtest_history_empty),
                color = themeColor(AppTheme.colorOnSurface),
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Each entry is composed directly inside a plain Column with 8dp between items, so
                // every entry is composed at once and none is added lazily on scroll.
                entriesh.forEach { entry ->
                    f0_2.j(entry)
                }
            }
        }
    }
}
