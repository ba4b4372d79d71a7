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
import components.GlassCard
import components.GlassTextField
import components.ErrorText
import components.StatRow
import components.StatusPill
import components.screenInsets
import components.screenInsetsPadding
import partner.PartnerErrorState
import partner.PartnerViewModel
import support.SupportUiState
import support.SupportViewModel
import theme.Accent
import theme.ScreenPadding
import theme.Success
import theme.TextPrimary
import theme.TextSecondary
import theme.Warning

class ScreenContent2 {

    /**
     * 标题与数值行
     */
    @Composable
    private fun ColumnScope.SummaryRow(title: String, value: String) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = TextPrimary,
                fontWeight = M0.k_2.j,
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = value,
                color = Accent,
                fontWeight = M0.k_2.k,
                style = MaterialTheme.typography.titleLarge
            )
        }
    }

    /**
     * 支持工单
     */
    @Composable
    private fun ColumnScope.buildSupportCard(viewModel: SupportViewModel, state: SupportUiState) {
        // Subject
        GlassTextField(
            state.newSubject,
            viewModel::updateNewSubject,
            stringResource(R.string.support_subject),
            Icons.Rounded.Subject
        )
        Spacer(Modifier.height(12.dp))

        // Body
        r0_2.i(
            state.newBody,
            viewModel::updateNewBody,
            stringResource(R.string.support_message)
        )
        Spacer(Modifier.height(16.dp))
        // The submit button needs a subject of at least 3 characters after trimming and a body
        // with some non-blank text. For example, a subject of "  ab " trims to 2 characters and
        // keeps the button disabled.
        s0_2.k(
            stringResource(R.string.support_submit_ticket),
            viewModel::createTicket,
            enabled = state.newSubject.trim().length >= 3 && state.newBody.isNotBlank(),
            isLoading = state.isSubmitting
        )
    }

    /**
     * 渲染中间内容
     */
    private val buildLiquidBackground: @Composable BoxScope.(SupportViewModel, State<SupportUiState>) -> Unit =
        { viewModel, uiState ->
            Column(
                modifier = Modifier.fillMaxSize().padding(ScreenPadding)
            ) {
                // The branches are checked in order, so loading wins over a selected ticket. A
                // ticket that is already selected is not shown until loading ends.
                when {
                    uiState.value.isLoading -> {
                        r0_2.w(uiState.value, viewModel)
                    }

                    // This branch is reached only when not loading. With no selected ticket, the
                    // else branch renders instead.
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
        StatRow(
            a.a_2.j(),
            stringResource(R.string.status_data_used),
            if (user.hasEntitlement) s0_2.I(user.usedBytes)
            else usage
        )
        /**
         * 剩余流量
         */
        Spacer(Modifier.height(12.dp))
        // Without an entitlement, both the used and remaining rows show the same usage string
        // instead of byte counts.
        StatRow(
            q0.c_2.s(),
            stringResource(R.string.status_data_remaining),
            if (user.hasEntitlement) s0_2.I(user.remainingBytes)
            else usage
        )

        // The days row and its spacer are added only when daysRemaining is non-null.
        user.daysRemaining?.let { days ->
            Spacer(Modifier.height(12.dp))
            StatRow(
                Icons.Rounded.CalendarMonth,
                stringResource(R.string.status_days_remaining),
                stringResource(R.string.status_days_format, days)
            )
        }
    }

    /**
     * 渲染合伙人区
     */
    @Composable
    private fun BoxScope.partner(
        viewModel: PartnerViewModel,
        uiState: State<PartnerErrorState>,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .screenInsetsPadding(screenInsets())
                .padding(ScreenPadding),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            /**
             * 标题
             */
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = x2.a_2.y(),
                    contentDescription = null,
                    tint = Accent
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.partner_title),
                    color = TextPrimary,
                    fontWeight = M0.k_2.j,
                    style = MaterialTheme.typography.titleLarge
                )
                // This weighted spacer takes the remaining width and pushes the refresh button to
                // the end of the row.
                Spacer(Modifier.weight(1f))
                // The refresh button is disabled while loading, so a second load cannot be started
                // until the current one finishes.
                TextButton(
                    onClick = { viewModel.loadPartnerOverview() },
                    enabled = !uiState.value.isLoading
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Refresh,
                        contentDescription = null,
                        tint = Accent
                    )
                }
            }

            when {
                // The spinner shows only on a first load, when there is no overview yet. A refresh
                // while an overview exists keeps the old overview on screen.
                uiState.value.isLoading && uiState.value.overview == null -> {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        CircularProgressIndicator(color = Accent)
                    }
                }

                // An error replaces the content only when there is no overview to show. If an
                // earlier overview exists, it stays visible and the error is not shown here.
                uiState.value.errorMessage != null && uiState.value.overview == null -> {
                    ErrorText(uiState.value.errorMessage!!, Modifier.fillMaxWidth())
                }

                // When none of the branches match (not loading, no error, no overview), nothing is
                // drawn below the header.
                uiState.value.overview != null -> {
                    val overview: PartnerOverviewResponse = uiState.value.overview!!
                    /**
                     * 邀请码
                     */
                    f0_2.p(overview.inviteCode)
                    /**
                     * 合伙人总览
                     */
                    val netWork: PartnerNetworkSummary = overview.network
                    f0_2.u(
                        netWork.activeReferrals,
                        netWork.bonusCredits,
                        netWork.totalReferrals,
                        netWork.isQualified
                    )
                    f0_2.E(overview.referralBatches)
                }

                else -> Unit
            }
        }
    }

    /**
     * 渲染当前套餐信息
     */
    @Composable
    private fun ColumnScope.packageInfo(
        currentVpnDo: PricingCurrentDto,
        name: String,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The plan name column takes the leftover width, so the status pill is never squeezed.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.pricing_current_plan),
                    color = TextSecondary,
                    style = MaterialTheme.typography.labelMedium
                )
                Text(
                    text = name,
                    color = TextPrimary,
                    fontWeight = M0.k_2.j,
                    style = MaterialTheme.typography.titleLarge
                )
            }

            // The first matching flag decides the label, so the order matters. Without a plan the
            // label is always "no plan". A pending plan shows "pending" even if it is also
            // expired. Expired is checked before exhausted, and both come before active. A plan
            // matching none of these flags falls back to "limited".
            val text = when {
                !currentVpnDo.hasPlan -> {
                    stringResource(R.string.plan_status_no_plan)
                }

                currentVpnDo.isPending -> {
                    stringResource(R.string.plan_status_pending)
                }

                currentVpnDo.isExpired -> {
                    stringResource(R.string.plan_status_expired)
                }

                currentVpnDo.isExhausted -> {
                    stringResource(R.string.plan_status_exhausted)
                }

                currentVpnDo.isActive -> {
                    stringResource(R.string.plan_status_active)
                }

                else -> {
                    stringResource(R.string.plan_status_limited)
                }
            }

            // The pill is green only when the plan is active and neither exhausted nor expired.
            // Pending, no-plan and limited states all use the warning colour.
            StatusPill(
                text,
                null,
                if (currentVpnDo.isActive && !currentVpnDo.isExhausted && !currentVpnDo.isExpired) {
                    Success
                } else {
                    Warning
                }
            )
        }

        val totalTraffic = currentVpnDo.totalTraffic
        val usedTraffic = currentVpnDo.usedTraffic
        // The usage bar and the "used of" line appear only when there is a plan and both traffic
        // values are non-null. If either value is missing, the whole block is skipped.
        if (currentVpnDo.hasPlan && totalTraffic != null && usedTraffic != null) {
            Spacer(Modifier.height(14.dp))
            LinearProgressIndicator(
                progress = { currentVpnDo.usageFraction },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(CircleShape),
                color = if (currentVpnDo.isExhausted) Warning else Accent,
                trackColor = TextSecondary.copy(alpha = 0.2f)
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
                    color = TextSecondary,
                    style = MaterialTheme.typography.labelSmall
                )
                currentVpnDo.usageNote?.let { note ->
                    Text(
                        text = note,
                        color = Accent,
                        fontWeight = M0.k_2.i,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }

        val purchasedAtRaw = currentVpnDo.purchasedAt
        // This is true only when purchasedAt is present and the parse call returns a non-null
        // value. A date that fails to parse counts the same as no date.
        val showStartHint = if (purchasedAtRaw != null) {
            val startedAt = r0_2.P(purchasedAtRaw)
            // The spacer and the purchase date row are added only for a successfully parsed date.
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

        // The "counts from first connect" hint replaces the purchase date. It appears only for a
        // pending plan with no shown start date.
        if (!showStartHint && currentVpnDo.isPending) {
            Spacer(Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.plan_count_starts_on_connect),
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }

        // The end date row is skipped both when endsAt is null and when it fails to parse.
        currentVpnDo.endsAt?.let { endedAtRaw ->
            r0_2.P(endedAtRaw)?.let { endedAt ->
                Spacer(Modifier.height(8.dp))
                r0_2.p(
                    stringResource(R.string.pricing_end_date),
                    endedAt
                )
            }
        }

        // The expiry row appears whenever daysLeft is non-null, regardless of the plan status
        // checks above.
        currentVpnDo.daysLeft?.let { daysLeft ->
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
    private fun BoxScope.rechargeScreen(
        onOpenPlans: () -> Unit,
        onRedeem: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .screenInsetsPadding(screenInsets())
                .padding(ScreenPadding)
        ) {
            Text(
                text = stringResource(R.string.screen_recharge),
                color = TextPrimary,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(Modifier.height(12.dp))
            GlassCard(modifier = Modifier.fillMaxWidth()) {
                PlansCardContent(onClick = onOpenPlans)
            }
            Spacer(Modifier.height(20.dp))
            GlassCard(modifier = Modifier.fillMaxWidth()) {
                RedeemCardContent(onClick = onRedeem)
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
                color = TextPrimary,
                fontWeight = M0.k_2.j,
                style = MaterialTheme.typography.titleSmall
            )

            // The clear button is shown only when there is history to clear.
            if (entriesh.isNotEmpty()) {
                TextButton(onClick = clearHistory) {
                    Icon(
                        imageVector = Icons.Rounded.Delete,
                        contentDescription = null,
                        tint = Accent
                    )
                }
            }
        }
        // An empty list shows the placeholder text instead of an empty column.
        if (entriesh.isEmpty()) {
            Text(
                text = stringResource(R.string.speedtest_history_empty),
                color = TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        } else {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Entries are drawn in the order of the list, 8dp apart.
                entriesh.forEach { entry ->
                    f0_2.j(entry)
                }
            }
        }
    }
}
