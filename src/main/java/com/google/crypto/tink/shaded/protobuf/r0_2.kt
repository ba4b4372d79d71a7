package com.google.crypto.tink.shaded.protobuf

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import com.fenremex.vpn.data.SupportTicketMessageDto
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import support.loadTickets
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.vpn.formatBytes
import app.widgets.Cards
import app.widgets.composableContent
import app.widgets.runComposable
import app.widgets.restartable
import app.widgets.themeColor
import com.fenremex.vpn.R
import com.fenremex.vpn.data.PricingCurrentDto
import com.fenremex.vpn.data.PricingPlanDto
import com.fenremex.vpn.data.PricingTopupDto
import app.ui3.PricingPlanCard
import app.ui3.PricingPlanLambda
import app.ui3.ScreenContent2
import app.vpn.ui.ActionTask
import app.vpn.ui.ScreenRenderer
import ui.theme.AppTheme

/**
 * The app's own composables that the minifier gathered under this name (not Tink code): the brand
 * logo and wordmark, and the padless glass section.
 */
object r0_2 {
    /** The brand logo; large on the login screen, small in the drawer header. */
    @Composable
    @JvmName("logo")
    fun d(modifier: Modifier = Modifier, large: Boolean = false) {
        Image(
            painter = painterResource(R.drawable.brand_logo),
            contentDescription = stringResource(R.string.app_name),
            modifier = modifier
                .size(if (large) 88.dp else 48.dp)
                .clip(RoundedCornerShape(percent = 28)),
        )
    }

    /** d called with an explicit composer; defaults bit 0 omits the modifier, bit 1 large (false). */
    @JvmStatic
    fun d(modifier: Modifier?, large: Boolean, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) {
            d(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, defaults and 2 == 0 && large)
        }

    /** The wordmark: the given label, or the app's name, in the brand headline style. */
    @Composable
    @JvmName("wordmark")
    fun e(modifier: Modifier?, label: String?) {
        Text(
            text = label ?: stringResource(R.string.app_name),
            modifier = modifier ?: Modifier,
            color = themeColor(AppTheme.colorOnBackground),
            style = MaterialTheme.typography.headlineLarge,
        )
    }

    /** e called with an explicit composer. */
    @JvmStatic
    fun e(changed: Int, composer: Composer, modifier: Modifier?, label: String?) =
        runComposable(composer) { e(modifier, label) }

    /** A glass card without inner padding, for content that lays out its own rows. */
    @Composable
    @JvmName("glassSection")
    fun B(content: @Composable () -> Unit) {
        Cards.GlassCard(contentPadding = 0.dp) { content() }
    }

    /** B called with an explicit composer. */
    @JvmStatic
    fun B(content: Function2<Composer, Int, *>, composer: Composer, changed: Int) =
        runComposable(composer) { B(composableContent(content)) }

    /**
     * AmneziaWG speed sampling, kept between TunnelManager.statistics calls and reset at connect
     * and disconnect: the last rx and tx byte totals ([b], [c]), the time of that sample in epoch
     * ms ([d], 0 before the first), and the smoothed rx and tx speeds in bytes per second ([e],
     * [f]).
     */
    @JvmField
    var b: Long = 0L

    @JvmField
    var c: Long = 0L

    @JvmField
    var d: Long = 0L

    @JvmField
    var e: Long = 0L

    @JvmField
    var f: Long = 0L

    /**
     * A speed in bytes per second as text, in the units of formatBytes: 2560 gives "2,5 KB/s".
     */
    @JvmStatic
    fun c0(bytesPerSecond: Long): String = formatBytes(bytesPerSecond) + "/s"

    /**
     * The screens' background (LiquidBackground): a full-size box on the app's dark gradient that
     * the screen content is drawn over.
     */
    @Composable
    @JvmName("liquidBackground")
    fun t(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(themeColor(AppTheme.colorInverse), themeColor(AppTheme.colorBackground)),
                    ),
                ),
            content = content,
        )
    }

    /** t called with an explicit composer; defaults bit 0 omits the modifier. */
    @JvmStatic
    fun t(modifier: Modifier?, content: kotlin.Any, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) {
            t(if (defaults and 1 != 0 || modifier == null) Modifier else modifier, composableContent(content))
        }

    /**
     * A value row with a copy button (checkout's amount and wallet): the shown text, monospaced
     * when [monospace] is set; the button hands [value] to [onCopy].
     */
    @Composable
    @JvmName("copyRow")
    fun j(text: String, value: String, onCopy: (kotlin.Any?) -> Unit, monospace: Boolean = false) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text,
                modifier = Modifier.weight(1f),
                color = themeColor(AppTheme.colorOnBackground),
                fontFamily = if (monospace) FontFamily.Monospace else null,
                style = MaterialTheme.typography.bodyLarge,
            )
            IconButton(onClick = { onCopy(value) }) {
                Icon(Icons.Rounded.ContentCopy, contentDescription = null, tint = themeColor(AppTheme.colorOnSurfaceVariant))
            }
        }
    }

    /** j called with an explicit composer; defaults bit 3 leaves monospace false. */
    @JvmStatic
    fun j(text: String, value: String, onCopy: (kotlin.Any?) -> Unit, monospace: Boolean, composer: Composer, changed: Int, defaults: Int) =
        runComposable(composer) { j(text, value, onCopy, defaults and 8 == 0 && monospace) }

    /**
     * A menu row: icon, title and an optional value under it, then a chevron. A destructive row
     * (log-out) draws its icon and title in the error colour and has no chevron; a disabled row is
     * dimmed and does not react.
     */
    @Composable
    @JvmName("menuRow")
    fun C(
        icon: ImageVector,
        title: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        value: String? = null,
        destructive: Boolean = false,
        disabled: Boolean = false,
    ) {
        val alpha = if (disabled) 0.5f else 1f
        val tint = if (destructive) themeColor(AppTheme.colorDanger) else themeColor(AppTheme.colorOnSurfaceVariant)
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(enabled = !disabled, onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = tint.copy(alpha = alpha))
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    title,
                    color = (if (destructive) tint else themeColor(AppTheme.colorOnBackground)).copy(alpha = alpha),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Medium,
                )
                if (value != null) {
                    Text(value, color = themeColor(AppTheme.colorOnSurface).copy(alpha = alpha), style = MaterialTheme.typography.bodySmall)
                }
            }
            if (!destructive) {
                Icon(Icons.Rounded.ChevronRight, contentDescription = null, tint = themeColor(AppTheme.colorOnSurface).copy(alpha = alpha))
            }
        }
    }

    /**
     * C called with an explicit composer; defaults bits 3 to 6 leave the modifier, value,
     * destructive and disabled at their defaults.
     */
    @JvmStatic
    fun C(
        icon: ImageVector,
        title: String,
        onClick: () -> Unit,
        modifier: Modifier?,
        value: String?,
        destructive: Boolean,
        disabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        C(
            icon,
            title,
            onClick,
            if (defaults and 8 != 0 || modifier == null) Modifier else modifier,
            if (defaults and 16 != 0) null else value,
            defaults and 32 == 0 && destructive,
            defaults and 64 == 0 && disabled,
        )
    }

    /** One message of a support ticket: its author over the text, in a translucent bubble. */
    @Composable
    @JvmName("ticketMessage")
    fun f(message: SupportTicketMessageDto) {
        f(message, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun ticketMessageBody(message: SupportTicketMessageDto) {
        Column(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(Color.White.copy(alpha = 0.06f))
                .padding(12.dp),
        ) {
            Text(message.author.name, color = themeColor(AppTheme.colorOnSurfaceVariant), style = MaterialTheme.typography.labelMedium)
            Text(message.body, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** f called with an explicit composer. */
    @JvmStatic
    fun f(message: SupportTicketMessageDto, composer: Composer, changed: Int) = restartable(composer, -1870450014, app.ui3.ProtoFieldWriter(changed, 12, message)) { ticketMessageBody(message) }

    /** One ticket of the support list (SupportTicketItemLambda): ScreenRenderer's ticket row (kind 7) in a glass card that opens it. */
    @Composable
    @JvmName("ticketRow")
    fun K(ticket: com.fenremex.vpn.data.SupportTicketSummaryDto, onClick: () -> Unit) {
        K(ticket, onClick, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun ticketRowBody(ticket: com.fenremex.vpn.data.SupportTicketSummaryDto, onClick: () -> Unit) {
        Cards.GlassCard(Modifier.fillMaxWidth().clickable(onClick = onClick)) { app.vpn.ui.ScreenRenderer(7, ticket).Render(this) }
    }

    /** K called with an explicit composer. */
    @JvmStatic
    fun K(ticket: com.fenremex.vpn.data.SupportTicketSummaryDto, onClick: () -> Unit, composer: Composer, changed: Int) =
        restartable(composer, -1870450015, app.vpn.ui.ServerDataComposableDispatcher(changed, 11, ticket, onClick)) { ticketRowBody(ticket, onClick) }

    /** The support route's screen (ScreenSingletons.ScreenSupport): ScreenContent2's support body on the screens' background. */
    @JvmStatic
    @Composable
    fun H(viewModel: support.SupportViewModel) {
        val uiState = viewModel.state.collectAsState()
        LaunchedEffect(viewModel) { viewModel.loadTickets() }
        t(Modifier) { with(app.ui3.ScreenContent2()) { buildLiquidBackground(viewModel, uiState) } }
    }

    /** The pricing route (CallbackScreen index 0); [onOpenUrl] opens a plan's checkout URL. */
    @JvmStatic
    @Composable
    fun y(onOpenUrl: (String) -> Unit, @Suppress("UNUSED_PARAMETER") modifier: Modifier?, @Suppress("UNUSED_PARAMETER") extra: kotlin.Any?) =
        app.ui3.PricingScreen(onOpenUrl)

    /**
     * A plan on the pricing route: the plan card (PricingPlanCard) on a glass card; a tap hands the
     * plan to [onSelect] as a subscription CheckoutItem (ActionTask 8). [compact] draws the smaller
     * card of the upgrade list.
     */
    @Composable
    @JvmName("pricingPlan")
    fun x(plan: PricingPlanDto, onSelect: (kotlin.Any?) -> Unit, compact: Boolean = false) {
        Cards.GlassCard(Modifier.clickable { ActionTask(onSelect, 8, plan)() }) { PricingPlanCard(compact, plan) }
    }

    /**
     * x called with an explicit composer, in its restart group, which the first commit's
     * PricingPlanLambda (case 1) recomposes; defaults bit 2 leaves compact false.
     */
    @JvmStatic
    fun x(plan: PricingPlanDto, onSelect: (kotlin.Any?) -> Unit, compact: Boolean, composer: Composer, changed: Int, defaults: Int) {
        val restart = composer.startRestartGroup(-1202513408)
        runComposable(restart) { x(plan, onSelect, defaults and 4 == 0 && compact) }
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(PricingPlanLambda(plan, onSelect, compact, changed, defaults, 1) as (Composer, Int) -> Unit)
    }

    /** The current plan on the pricing route: ScreenContent2's plan body (status, usage, days left) on a glass card. */
    @Composable
    @JvmName("currentPlan")
    fun l(current: PricingCurrentDto) {
        l(current, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun currentPlanBody(current: PricingCurrentDto) {
        Cards.GlassCard { with(ScreenContent2()) { packageInfo(current, current.planName ?: stringResource(R.string.plan_status_no_plan)) } }
    }

    /** l called with an explicit composer. */
    @JvmStatic
    fun l(current: PricingCurrentDto, composer: Composer, changed: Int) = restartable(composer, -1870450016, app.ui3.ProtoFieldWriter(changed, 8, current)) { currentPlanBody(current) }

    /**
     * A top-up on the pricing route: its row (ScreenRenderer kind 6) on a glass card; a tap hands it
     * to [onSelect] as a topup CheckoutItem (ActionTask 9).
     */
    @Composable
    @JvmName("pricingTopup")
    fun O(topup: PricingTopupDto, onSelect: (kotlin.Any?) -> Unit) {
        Cards.GlassCard(Modifier.clickable { ActionTask(onSelect, 9, topup)() }) { ScreenRenderer(6, topup).Render(this) }
    }

    /** O called with an explicit composer. */
    @JvmStatic
    fun O(topup: PricingTopupDto, onSelect: (kotlin.Any?) -> Unit, composer: Composer, changed: Int) =
        restartable(composer, -1870450017, app.vpn.ui.ServerDataComposableDispatcher(changed, 6, topup, onSelect)) { O(topup, onSelect) }

    /** The invited users route (UiStateScreen index 0). */
    @JvmStatic
    @Composable
    fun r(referral: com.fenremex.vpn.data.BootstrapReferral?, viewModel: app.devices.ReferralViewModel) =
        app.ui3.InvitedUsersScreen(referral, viewModel)

    /**
     * A soft colour glow for the animated logo background (LogoCanvasDrawer): a radial gradient
     * from [color] at [center] fading to transparent at [radius].
     */
    @JvmStatic
    fun X(scope: androidx.compose.ui.graphics.drawscope.DrawScope, center: androidx.compose.ui.geometry.Offset, radius: Float, color: Color) =
        scope.drawCircle(Brush.radialGradient(listOf(color.copy(alpha = 0.35f), Color.Transparent), center, radius), radius, center)

    /** A totals row of the invited users card: [label] on the left, [value] in [color] on the right. */
    @Composable
    @JvmName("totalsRow")
    fun E(label: String, value: String, color: Long) {
        E(label, value, color, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun totalsRowBody(label: String, value: String, color: Long) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodyMedium)
            Text(value, color = themeColor(color), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        }
    }

    /** E called with an explicit composer. */
    @JvmStatic
    fun E(label: String, value: String, color: Long, composer: Composer, changed: Int) =
        restartable(composer, -1870450018, app.vpn.ui.ComposableRouteAction(label, value, color, changed, 1)) { totalsRowBody(label, value, color) }

    /** One invited user row: the e-mail (and when they joined), and whether they are active or pending. */
    @Composable
    @JvmName("invitedUserRow")
    fun q(user: com.fenremex.vpn.data.ReferralInvitedUser) {
        q(user, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun invitedUserRowBody(user: com.fenremex.vpn.data.ReferralInvitedUser) {
        Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(user.email, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
                user.joinedAt?.let {
                    Text(stringResource(R.string.invited_joined) + " " + it, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall)
                }
            }
            Text(
                stringResource(if (user.active) R.string.invited_active else R.string.invited_pending),
                color = themeColor(if (user.active) AppTheme.colorSuccess else AppTheme.colorOnSurface),
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }

    /** q called with an explicit composer. */
    @JvmStatic
    fun q(user: com.fenremex.vpn.data.ReferralInvitedUser, composer: Composer, changed: Int) =
        restartable(composer, -1870450019, app.ui3.ProtoFieldWriter(changed, 4, user)) { invitedUserRowBody(user) }

    /** A pricing benefit line: an accent icon before its text (ScreenContent3 selector 12). */
    @Composable
    @JvmName("benefitLine")
    fun c(icon: ImageVector, text: String) {
        c(icon, text, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun benefitLineBody(icon: ImageVector, text: String) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = themeColor(AppTheme.colorOnSurfaceVariant))
            Spacer(Modifier.width(10.dp))
            Text(text, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** c called with an explicit composer. */
    @JvmStatic
    fun c(icon: ImageVector, text: String, composer: Composer, changed: Int) = restartable(composer, -1870450020, app.vpn.ui.ServerDataComposableDispatcher(changed, 7, icon, text)) { benefitLineBody(icon, text) }

    /** A multi-line text field with its label (the support form's message body). */
    @Composable
    @JvmName("messageField")
    fun i(value: String, onValueChange: (String) -> Unit, label: String) {
        i(value, onValueChange, label, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun messageFieldBody(value: String, onValueChange: (String) -> Unit, label: String) {
        androidx.compose.material3.OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            label = { Text(label) },
            minLines = 4,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /** i called with an explicit composer. */
    @JvmStatic
    fun i(value: String, onValueChange: (String) -> Unit, label: String, composer: Composer, changed: Int) =
        restartable(composer, -1870450021, app.vpn.ui.ComposableActionDispatcher(value, onValueChange, label, changed, 8)) { messageFieldBody(value, onValueChange, label) }

    /** The support body while the tickets load: a centred spinner. */
    @Composable
    @JvmName("supportLoading")
    fun w(@Suppress("UNUSED_PARAMETER") state: support.SupportUiState, @Suppress("UNUSED_PARAMETER") viewModel: support.SupportViewModel) {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
            androidx.compose.material3.CircularProgressIndicator(color = themeColor(AppTheme.colorOnSurfaceVariant))
        }
    }

    /** The support body with a ticket selected: app.ui3.SupportTicketDetail (subject, messages, reply box). */
    @Composable
    @JvmName("supportTicket")
    fun I(state: support.SupportUiState, viewModel: support.SupportViewModel) = app.ui3.SupportTicketDetail(state, viewModel)

    /** The support body with no ticket selected: app.ui3.SupportTicketList (new-ticket form or the ticket list). */
    @Composable
    @JvmName("supportList")
    fun L(state: support.SupportUiState, viewModel: support.SupportViewModel) = app.ui3.SupportTicketList(state, viewModel)

    /** The date part of an ISO timestamp as yyyy/MM/dd, or null when [raw] does not start with one. */
    @JvmStatic
    fun P(raw: String): String? =
        raw.take(10).takeIf { Regex("\\d{4}-\\d{2}-\\d{2}").matches(it) }?.replace('-', '/')

    /** A label and its value at the two ends of a row (the plan's dates). */
    @Composable
    @JvmName("textRow")
    fun p(label: String, value: String) {
        p(label, value, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun textRowBody(label: String, value: String) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween) {
            Text(label, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall)
            Text(value, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodySmall)
        }
    }

    /** p called with an explicit composer. */
    @JvmStatic
    fun p(label: String, value: String, composer: Composer, changed: Int) = restartable(composer, -1870450022, app.ui3.TextRowRenderer(changed, 1, label, value)) { textRowBody(label, value) }

    /** A bandwidth in bits per second as text: bps, Kbps, Mbps or Gbps with one decimal. */
    @JvmStatic
    fun b0(bitsPerSecond: Long): String = when {
        bitsPerSecond >= 1_000_000_000L -> String.format(java.util.Locale.US, "%.1f Gbps", bitsPerSecond / 1e9)
        bitsPerSecond >= 1_000_000L -> String.format(java.util.Locale.US, "%.1f Mbps", bitsPerSecond / 1e6)
        bitsPerSecond >= 1_000L -> String.format(java.util.Locale.US, "%.1f Kbps", bitsPerSecond / 1e3)
        else -> "$bitsPerSecond bps"
    }

    /** A data amount in GB as text: whole amounts without decimals ("10 GB"), others with one ("0.5 GB"). */
    @JvmStatic
    fun Q(gigabytes: Double): String =
        if (gigabytes % 1.0 == 0.0) "${gigabytes.toLong()} GB" else String.format(java.util.Locale.US, "%.1f GB", gigabytes)

    /** A support ticket's status (open, pending, closed; any other shown as is) as a small tinted label. */
    @Composable
    @JvmName("ticketStatus")
    fun M(status: String) {
        M(status, androidx.compose.runtime.currentComposer, 0)
    }

    @Composable
    private fun ticketStatusBody(status: String) {
        val label = when (status.lowercase()) {
            "open" -> stringResource(R.string.support_status_open)
            "pending" -> stringResource(R.string.support_status_pending)
            "closed" -> stringResource(R.string.support_status_closed)
            else -> status
        }
        val color = themeColor(if (status.lowercase() == "closed") AppTheme.colorOnSurface else AppTheme.colorOnSurfaceVariant)
        Text(
            label,
            modifier = Modifier.background(color.copy(alpha = 0.15f), RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
            color = color,
            style = MaterialTheme.typography.labelSmall,
        )
    }

    /** M called with an explicit composer. */
    @JvmStatic
    fun M(status: String, composer: Composer, changed: Int) = restartable(composer, -1870450023, app.ui3.StringContentLambda(status, changed, 1)) { ticketStatusBody(status) }

    /** An action card: [icon] in [iconTint], [title] and [subtitle], and a button [actionLabel] that runs [onClick]. */
    @JvmStatic
    @Composable
    fun A(icon: ImageVector, iconTint: Long, title: String, subtitle: String, actionLabel: String, onClick: () -> Unit) {
        Cards.GlassCard(Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = themeColor(iconTint))
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(title, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleSmall)
                    Text(subtitle, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall)
                }
                androidx.compose.material3.TextButton(onClick = onClick) { Text(actionLabel) }
            }
        }
    }

    /** A retry button that runs [onRetry]. */
    @JvmStatic
    @Composable
    fun N(onRetry: () -> Unit) {
        androidx.compose.material3.OutlinedButton(onClick = onRetry) { Text(stringResource(R.string.common_retry)) }
    }

    /**
     * A plan card: [title], [subtitle] and the price [value]; [tagLabel] as a badge; the amounts
     * ([price], [days], [dataGb], [devices]) where given; the buy button runs [onClick] when [enabled].
     */
    @Composable
    @JvmName("planCard")
    fun k(title: String, subtitle: String?, price: Double?, days: Long?, enabled: Boolean, value: String?, dataGb: Int?, devices: Int?,
          tagLabel: String?, onClick: () -> Unit) {
        Cards.GlassCard(Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleMedium)
                if (tagLabel != null) Text(tagLabel, color = themeColor(AppTheme.colorPrimary), style = MaterialTheme.typography.labelMedium)
            }
            if (subtitle != null) Text(subtitle, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall)
            val amounts = listOfNotNull(value ?: price?.toString(), days?.let { "$it d" }, dataGb?.let { "$it GB" }, devices?.let { "$it ×" })
            Text(amounts.joinToString(" · "), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
            androidx.compose.material3.Button(onClick = onClick, enabled = enabled) { Text(stringResource(R.string.pricing_cta_buy)) }
        }
    }

    /** k called with an explicit composer. */
    @JvmStatic
    fun k(title: String, subtitle: String?, price: Double?, days: Long?, enabled: Boolean, value: String?, dataGb: Int?, devices: Int?,
          tagLabel: String?, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) { k(title, subtitle, price, days, enabled, value, dataGb, devices, tagLabel, onClick) }

    /**
     * A form card: [title] and [subtitle], the [details] lines, a text field holding [text] (one
     * line when [singleLine]) labelled [label] that reports through [onValueChange], and a submit
     * button running [onSubmit], enabled when [enabled] and not [busy]; [error] shows under the field.
     */
    @Composable
    @JvmName("formCard")
    fun v(title: String, subtitle: String?, enabled: Boolean, busy: Boolean, error: String?, singleLine: Boolean, details: List<*>,
          text: String, onValueChange: (String) -> Unit, onSubmit: () -> Unit) {
        Cards.GlassCard(Modifier.fillMaxWidth()) {
            Text(title, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.titleMedium)
            if (subtitle != null) Text(subtitle, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall)
            details.forEach { Text(it.toString(), color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodySmall) }
            androidx.compose.material3.OutlinedTextField(text, onValueChange, Modifier.fillMaxWidth(), singleLine = singleLine, isError = error != null)
            if (error != null) Text(error, color = themeColor(AppTheme.colorDanger), style = MaterialTheme.typography.bodySmall)
            androidx.compose.material3.Button(onClick = onSubmit, enabled = enabled && !busy) { Text(title) }
        }
    }

    /** v called with an explicit composer. */
    @JvmStatic
    fun v(title: String, subtitle: String?, enabled: Boolean, busy: Boolean, error: String?, singleLine: Boolean, details: List<*>,
          text: String, onValueChange: (String) -> Unit, onSubmit: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) { v(title, subtitle, enabled, busy, error, singleLine, details, text, onValueChange, onSubmit) }

    /** A label and its value in one row, the value emphasised. */
    @JvmStatic
    @Composable
    fun G(label: String, value: String) {
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(label, Modifier.weight(1f), color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.bodyMedium)
            Text(value, color = themeColor(AppTheme.colorOnBackground), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** A label over its value. */
    @JvmStatic
    @Composable
    fun J(label: String, value: String) {
        Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(label, color = themeColor(AppTheme.colorOnSurface), style = MaterialTheme.typography.labelMedium)
            Text(value, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyLarge)
        }
    }

    /** A notice line [text] with a dismiss button that runs [onDismiss]. */
    @JvmStatic
    @Composable
    fun n(text: String, onDismiss: () -> Unit) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(text, Modifier.weight(1f), color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
            androidx.compose.material3.TextButton(onClick = onDismiss) { Text(stringResource(R.string.news_dismiss)) }
        }
    }

    /** Whether the connection is up, as a small coloured dot. */
    @JvmStatic
    @Composable
    fun F(connected: Boolean) {
        Box(
            Modifier.size(8.dp).clip(RoundedCornerShape(50))
                .background(themeColor(if (connected) AppTheme.colorPrimary else AppTheme.colorOnSurfaceVariant)),
        )
    }

    /** A plain text block (ProtoBlockLambda5's kinds other than 0 and 1): [label] in the body style. */
    @JvmStatic
    fun D(@Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer, modifier: Modifier?, label: String?) =
        runComposable(composer) {
            Text(label.orEmpty(), modifier ?: Modifier, color = themeColor(AppTheme.colorOnBackground), style = MaterialTheme.typography.bodyMedium)
        }
}
