/*
 * Draws one of several screen fragments, picked by an integer kind, from an untyped payload.
 * Render is the only entry point. It switches on kind and passes the payload, after an unchecked
 * cast, to a private composable for that kind, so the caller must pair each kind with the matching
 * payload type. Kinds 0 through 6 each have their own branch, and every other value falls through
 * to the ticket row. The private composables only read their argument and lay out rows, columns
 * and text in theme colors; the only remembered state is the scroll state in the referral content.
 */
package app.vpn.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.DataUsage
import androidx.compose.material.icons.rounded.Description
import androidx.compose.material.icons.rounded.People
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.r0_2
import com.fenremex.vpn.data.PartnerKpis
import com.fenremex.vpn.data.PartnerTreeNode
import com.fenremex.vpn.data.PricingTopupDto
import com.fenremex.vpn.data.ServerStatusFleetDto
import com.fenremex.vpn.data.SupportTicketSummaryDto
import com.fenremex.vpn.R
import app.devices.ReferralUiState
import app.logging.LogEntry
import app.ui3.ReferralContentLambda
import app.widgets.Messages
import ui.components.FleetMetric
import app.widgets.Cards
import ui.theme.AppTheme
import app.widgets.themeColor
import app.vpn.formatBytes
import androidx.compose.runtime.currentComposer
import java.util.Locale

/**
 * Kind and payload are fixed at construction, so showing different content needs a new renderer.
 */
class ScreenRenderer(val kind: Int, val payload: Any?) {
    /**
     * The suppression covers casts to generic types (the lambda, State<ReferralUiState>,
     * List<PartnerTreeNode>) whose type arguments cannot be checked at runtime. A payload of the
     * wrong class fails with ClassCastException when its branch runs, while a wrong type argument
     * fails only later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Render(scope: Any) {
        // Example: kind 4 with a PartnerKpis payload draws the KPI list, while kind 9, or any
        // value outside 0..6, draws a ticket row and so needs a SupportTicketSummaryDto.
        when (kind) {
            // Kind 0 wraps a composable supplied by the caller in a full-width column and spaces
            // whatever items it emits by 2dp.
            0 -> Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                (payload as @Composable () -> Unit)()
            }
            1 -> FleetStatus(payload as ServerStatusFleetDto)
            // A log entry becomes a single monospace text produced by the entry's own format().
            2 -> Text(
                (payload as LogEntry).format(),
                color = themeColor(AppTheme.colorOnBackground),
                fontFamily = FontFamily.Monospace,
                style = MaterialTheme.typography.bodySmall
            )
            // The State itself is passed rather than its value, so the referral content reads
            // value inside its own scope.
            3 -> ReferralScreenContent(payload as State<ReferralUiState>)
            4 -> PartnerKpiList(payload as PartnerKpis)
            5 -> PartnerTree(payload as List<PartnerTreeNode>)
            6 -> TopupRow(payload as PricingTopupDto)
            else -> TicketRow(payload as SupportTicketSummaryDto)
        }
    }

    @Composable
    private fun FleetStatus(fleet: ServerStatusFleetDto) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Green when every server is online, amber when only some are, red when none are
                val online = fleet.onlineCount
                val total = fleet.totalCount
                // Worked cases: 5 of 5 gives the success color, 2 of 5 gives the fixed literal
                // color, and 0 of 5 gives danger; an empty fleet, 0 of 0, also gets danger because
                // the total > 0 check keeps it out of the first branch.
                Box(
                    Modifier.size(10.dp)
                        .clip(CircleShape)
                        .background(
                            if (online == total && total > 0) themeColor(AppTheme.colorSuccess)
                            else if (online > 0) Color(0xFFFBC524)
                            else themeColor(AppTheme.colorDanger)
                        )
                )
                Spacer(Modifier.width(8.dp))
                // Online and total counts reach the text as format arguments of the string
                // resource.
                Text(
                    stringResource(R.string.connstats_fleet_online, fleet.onlineCount, total),
                    color = themeColor(AppTheme.colorOnBackground),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            val uptime = fleet.avgUptimePercent
            // Average uptime is shown only when positive, so a fleet reporting 0.0 shows no uptime
            // label and the status row stands alone at the left.
            if (uptime > 0.0) {
                Text(
                    stringResource(R.string.connstats_uptime_avg, uptime),
                    color = themeColor(AppTheme.colorSuccess),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        // Three metrics share the row with even spacing: the session count as a plain integer
        // string, the bandwidth through r0_2.b0, and today's traffic through formatBytes.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            FleetMetric(
                Icons.Rounded.People,
                stringResource(R.string.connstats_active_sessions),
                fleet.totalConnections.toString()
            )
            FleetMetric(
                Icons.Rounded.Speed,
                stringResource(R.string.connstats_live_bandwidth),
                r0_2.b0(fleet.totalBandwidthBps)
            )
            FleetMetric(
                Icons.Rounded.DataUsage,
                stringResource(R.string.connstats_traffic_today),
                formatBytes(fleet.trafficTodayBytes)
            )
        }
    }

    @Composable
    private fun ReferralScreenContent(state: State<ReferralUiState>) {
        Column(
            Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The branches are ordered so that data wins: once data is present it is shown even
            // while loading is true or an error is set, and the spinner or the error appears only
            // when there is nothing yet to show. With loading false, error null and data null, the
            // column stays empty.
            if (state.value.loading && state.value.data == null) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    CircularProgressIndicator(color = themeColor(AppTheme.colorOnSurfaceVariant))
                }
            } else if (state.value.error != null && state.value.data == null) {
                // The !! relies on the error != null check in the same condition.
                Messages.errorText(state.value.error!!, Modifier.fillMaxWidth())
            } else if (state.value.data != null) {
                // Data is read once into response, so both cards and the invited check use the
                // same value.
                val response = state.value.data!!
                Cards.GlassCard {
                    // ReferralContentLambda is built with index 0 here and 1 for the invited card
                    // below, then invoked directly with this card scope, the current composer and
                    // 0.
                    ReferralContentLambda(response, 0)(this, currentComposer, 0)
                }
                // An empty invited list shows a single message instead of a title over an empty
                // card.
                if (response.invited.isEmpty()) {
                    Text(
                        stringResource(R.string.invited_empty),
                        color = themeColor(AppTheme.colorOnSurface),
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    Text(
                        stringResource(R.string.invited_list_title),
                        color = themeColor(AppTheme.colorOnSurface),
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // Zero content padding lets the rows of the invited list reach the card edges.
                    Cards.GlassCard(contentPadding = 0.dp) {
                        ReferralContentLambda(response, 1)(this, currentComposer, 0)
                    }
                }
            }
        }
    }

    @Composable
    private fun PartnerKpiList(kpis: PartnerKpis) {
        // Each f0_2.o call gets a label and an already formatted value; counts use toString, so
        // 1200 shows as 1200 with no grouping.
        f0_2.o(stringResource(R.string.partner_kpi_total_users), kpis.totalUsers.toString())
        f0_2.o(stringResource(R.string.partner_kpi_active_users), kpis.activeUsers.toString())
        f0_2.o(stringResource(R.string.partner_kpi_paid_orders), kpis.totalPaidOrders.toString())
        f0_2.o(stringResource(R.string.partner_kpi_topups), kpis.totalTopupOrders.toString())
        f0_2.o(stringResource(R.string.partner_kpi_subscriptions), kpis.totalSubscriptionOrders.toString())
        // Revenue amounts are in cents
        f0_2.o(
            stringResource(R.string.partner_kpi_revenue_cny),
            String.format(Locale.US, "\u00a5%.2f", kpis.revenueCnyFen / 100.0)
        )
        // Locale.US fixes the decimal point whatever the device locale; for example 123456 cents
        // becomes $1234.56, with no thousands separator.
        f0_2.o(
            stringResource(R.string.partner_kpi_revenue_usd),
            String.format(Locale.US, "$%.2f", kpis.revenueUsdCents / 100.0)
        )
        f0_2.o(stringResource(R.string.partner_kpi_paid_today), kpis.paidToday.toString())
        // The divider separates the aggregate KPIs from the partner's own share.
        HorizontalDivider(Modifier.padding(vertical = 8.dp))
        // Unlike the rows above, the share row passes an extra true. Its label embeds
        // partnerSharePct through the string resource, and the amount is divided by 100 like the
        // revenue, so 5050 gives ¥50.50.
        f0_2.o(
            stringResource(R.string.partner_kpi_your_share, kpis.partnerSharePct),
            String.format(Locale.US, "\u00a5%.2f", kpis.partnerShareCnyFen / 100.0),
            true
        )
        Text(
            stringResource(R.string.partner_share_note),
            Modifier.padding(top = 4.dp),
            color = themeColor(AppTheme.colorOnSurface),
            style = MaterialTheme.typography.bodySmall
        )
    }

    @Composable
    private fun PartnerTree(nodes: List<PartnerTreeNode>) {
        // Nodes are drawn in list order, with a divider only between neighbours and never before
        // the first node. The list order decides which node appears under which, since depth only
        // sets the indent.
        nodes.forEachIndexed { index, node ->
            if (index > 0) {
                HorizontalDivider(Modifier.padding(vertical = 8.dp))
            }
            // Indent each level below the first by 12dp
            val indent = (node.depth - 1).coerceAtLeast(0)
            // Depth 1, or anything lower, gets no indent; depth 3 gets (3 - 1) * 12 = 24dp.
            Column(Modifier.padding(start = (indent * 12).dp)) {
                Text(
                    node.name,
                    color = themeColor(AppTheme.colorOnBackground),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    node.email,
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodySmall
                )
                // The meta line joins its parts with a middle dot: status, the plan name if
                // present, L plus depth, and the direct invite count with a down arrow only when
                // above zero. Status active, plan Pro, depth 2 and 3 invites give active · Pro ·
                // L2 · 3 ↓; with no plan and 0 invites it reads active · L2.
                val meta = buildString {
                    append(node.status)
                    val label = node.planName
                    if (label != null) {
                        append(" \u00b7 ")
                        append(label)
                    }
                    append(" \u00b7 L")
                    append(node.depth)
                    val childCount = node.directInvites
                    if (childCount > 0) {
                        append(" \u00b7 ")
                        append(childCount)
                        append(" \u2193")
                    }
                }
                Text(
                    meta,
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }

    @Composable
    private fun TopupRow(topup: PricingTopupDto) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The weighted column takes the width left over after the price and chevron, so a long
            // name wraps instead of pushing the price off the row.
            Column(Modifier.weight(1f)) {
                Text(
                    topup.name,
                    color = themeColor(AppTheme.colorOnBackground),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(Modifier.height(4.dp))
                // The detail string receives the data amount after r0_2.Q and the validity in days
                // as format arguments.
                Text(
                    stringResource(R.string.pricing_topup_detail, r0_2.Q(topup.dataGb), topup.validityDays),
                    color = themeColor(AppTheme.colorOnSurface),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The price label is shown exactly as the DTO supplies it, with no formatting here.
            Text(
                topup.priceLabel,
                color = themeColor(AppTheme.colorOnBackground),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
            Icon(
                Icons.Rounded.ChevronRight,
                null,
                Modifier.padding(start = 8.dp),
                tint = themeColor(AppTheme.colorOnSurfaceVariant)
            )
        }
    }

    @Composable
    private fun TicketRow(ticket: SupportTicketSummaryDto) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Top alignment keeps the icons level with the first line of the subject when it
            // wraps.
            Icon(Icons.Rounded.Description, null, Modifier.size(22.dp), tint = themeColor(AppTheme.colorOnSurfaceVariant))
            Column(Modifier.weight(1f)) {
                // The subject is cut to two lines and ends in an ellipsis when longer.
                Text(
                    ticket.subject,
                    color = themeColor(AppTheme.colorOnBackground),
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.titleSmall
                )
                Spacer(Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // r0_2.M receives the ticket status and sits before the date in this row.
                    r0_2.M(ticket.status)
                    // Date part of the timestamp, shown as yyyy/MM/dd
                    val date = (ticket.updatedAt ?: ticket.createdAt).take(10).replace('-', '/')
                    // updatedAt is preferred over createdAt. take(10) keeps only the first ten
                    // characters of an ISO-style timestamp, and a string shorter than ten
                    // characters is kept whole.
                    Text(
                        date,
                        color = themeColor(AppTheme.colorOnSurface),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // The count line appears only when a message count exists and is above zero; a
                // null count object, a null messages value or 0 all hide it.
                val messageCount = ticket.count?.messages?.takeIf { it > 0 }
                if (messageCount != null) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        stringResource(R.string.support_messages_count, messageCount),
                        color = themeColor(AppTheme.colorOnSurface),
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            // The trailing chevron comes after the weighted column, so it stays at the right edge
            // of the row.
            Icon(Icons.Rounded.ChevronRight, null, Modifier.size(20.dp), tint = themeColor(AppTheme.colorOnSurface))
        }
    }
}
