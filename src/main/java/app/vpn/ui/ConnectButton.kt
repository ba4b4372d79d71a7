/*
 * Draws the animated power orb that starts and stops the VPN, together with the status title, hint
 * lines, step counter and detected location shown under it. ConnectButton maps a ConnectionState
 * onto one of three orb composables. Each of those builds its own infinite transition and feeds
 * the animated values into ConnectOrb, which lays out the shared background canvas, clickable
 * core, disc and icon. The orb sits inside key(status, resumeTick), so a new status or a resume
 * tick drops the old transition and starts the new one from its initial values. While connecting
 * with a known phase, StepProgress shows a counter, a phase label and a bar, driven by the same
 * progress value that the connecting orb draws as an arc.
 */
package app.vpn.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PowerSettingsNew
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.widgets.themeColor
import com.fenremex.vpn.R
import app.vpn.VpnConnectionState
import ui.theme.AppTheme
import ui.theme.ComponentSizes

/**
 * Starting value of resumeTick; only changes to the tick matter, because it is used as a
 * composition key rather than read as a count.
 */
private const val INITIAL_RESUME_TICK = 0

/**
 * Fixed palette shared by the orb variants and the status texts; the theme colors come from
 * themeColor instead.
 */
private val colorCoreDark = Color(0xFF030712)
private val colorCyan = Color(0xFF22D3EE)
private val colorIndigo = Color(0xFF6366F1)
private val colorPurple = Color(0xFFA855F7)
private val colorIconLight = Color(0xFFE0F2FE)
private val colorEmeraldDeep = Color(0xFF064E3B)
private val colorEmerald = Color(0xFF059669)
private val colorEmeraldBright = Color(0xFF34D399)
private val colorEmeraldPale = Color(0xFF6EE7B7)
private val colorAmber = Color(0xFFF59E0B)
private val colorAmberDeep = Color(0xFF92400E)
private val colorViolet = Color(0xFF5B21B6)

/**
 * Entry point of the button: status chooses the orb variant, the title and the hint texts, and
 * isVpnReady only enables or disables the tap on the orb. detectedLocation is shown only while
 * connected, and connectPhase only while connecting. connectStepProgress feeds both the bar and
 * the orb arc.
 */
@Composable
fun ConnectButton(
    status: ConnectionState,
    isVpnReady: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    detectedLocation: String? = null,
    connectPhase: VpnConnectionState? = null,
    connectStepProgress: Float = 0f,
    brivoNoPreparing: Boolean = false,
) {
    val isConnected = status == ConnectionState.CONNECTED
    val isConnecting = status == ConnectionState.CONNECTING
    // connecting is true for both transition states; isConnecting is true only for CONNECTING, so
    // DISCONNECTING is connecting but not isConnecting.
    val connecting = isConnecting || status == ConnectionState.DISCONNECTING
    // Changing this value re-keys the orb below, which restarts its infinite transition from the
    // first frame.
    var resumeTick by remember { mutableIntStateOf(INITIAL_RESUME_TICK) }
    // Restarts the idle animations when the screen comes back, unless a transition is running
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        if (!connecting) resumeTick++
    }

    // The same label is shown as the bold title and passed down as the icon's contentDescription,
    // so it is both visible and the accessibility text of the button.
    val tapLabel = when (status) {
        ConnectionState.DISCONNECTED -> stringResource(R.string.action_connect)
        ConnectionState.CONNECTING -> stringResource(R.string.status_connecting)
        ConnectionState.DISCONNECTING -> stringResource(R.string.status_disconnecting)
        ConnectionState.CONNECTED -> stringResource(R.string.action_disconnect)
    }
    val titleColor = when (status) {
        ConnectionState.DISCONNECTED -> themeColor(AppTheme.colorOnBackground)
        ConnectionState.CONNECTING -> colorCyan
        ConnectionState.DISCONNECTING -> colorAmber
        ConnectionState.CONNECTED -> themeColor(AppTheme.colorSuccess)
    }
    // Sizes nest around the disc: the disc is largeSize, the clickable core is 20dp larger,
    // leaving 10dp per side for pulse scaling and glow, and the outer canvas is another 40dp
    // larger for the background rings.
    val outerSize = ComponentSizes.largeSize.dp + 60.dp
    val coreSize = ComponentSizes.largeSize.dp + 20.dp
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keying on status gives each variant a fresh composition, so switching, for example, from
        // CONNECTING to CONNECTED does not reuse the connecting spin values; keying on resumeTick
        // restarts the same variant after a resume.
        key(status, resumeTick) {
            when (status) {
                ConnectionState.CONNECTING -> ConnectButtonConnecting(
                    outerSize = outerSize,
                    coreSize = coreSize,
                    enabled = isVpnReady,
                    label = tapLabel,
                    onClick = onClick,
                    connectProgress = connectStepProgress,
                )
                ConnectionState.DISCONNECTING -> ConnectButtonDisconnecting(
                    outerSize = outerSize,
                    coreSize = coreSize,
                    enabled = isVpnReady,
                    label = tapLabel,
                    onClick = onClick,
                )
                else -> ConnectButtonPill(
                    status = status,
                    outerSize = outerSize,
                    coreSize = coreSize,
                    enabled = isVpnReady,
                    connected = isConnected,
                    label = tapLabel,
                    onClick = onClick,
                )
            }
        }
        // Fixed gap between the orb and the title, the same for every status.
        Spacer(Modifier.height(20.dp))
        Text(
            text = tapLabel,
            color = titleColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineSmall,
        )
        // Three cases: connecting with a phase shows the step block; connecting without a phase,
        // connected or disconnected shows one hint line; disconnecting shows neither, because then
        // connecting is true and isConnecting is false.
        if (isConnecting && connectPhase != null) {
            StepProgress(connectPhase, connectStepProgress)
        } else if (!connecting || isConnecting) {
            Spacer(Modifier.height(4.dp))
            // Order matters: while connected or connecting, the hint for that state wins even if
            // brivoNoPreparing is true; the preparing text replaces only the idle connect hint.
            val hint = when {
                isConnecting -> stringResource(R.string.hint_tap_cancel)
                isConnected -> stringResource(R.string.hint_tap_disconnect)
                brivoNoPreparing -> stringResource(R.string.servers_preparing_connect)
                else -> stringResource(R.string.hint_tap_connect)
            }
            Text(
                text = hint,
                color = when {
                    // The hint colors follow the title colors at 75% alpha for connecting and
                    // connected, so the hint reads as secondary to the title.
                    isConnecting -> colorCyan.copy(alpha = 0.75f)
                    isConnected -> themeColor(AppTheme.colorSuccess).copy(alpha = 0.75f)
                    else -> themeColor(AppTheme.colorOnSurface)
                },
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }

        // Shown below StepProgress while connecting with a known phase.
        if (isConnecting && connectPhase != null) {
            // This cancel hint takes the place of the hint line above, which is skipped in this
            // same case.
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.hint_tap_cancel),
                color = themeColor(AppTheme.colorOnSurface),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall,
            )
        }

        // Both conditions are needed: a known location is not shown while connecting,
        // disconnecting or idle.
        if (isConnected && detectedLocation != null) {
            Spacer(Modifier.height(6.dp))
            Text(
                text = detectedLocation,
                color = themeColor(AppTheme.colorSuccess),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }
}

/**
 * Shows "step N of total" for the current connection phase, the label of that phase and an
 * animated bar. The counter uses the enum's ordinal, so the order in which VpnConnectionState
 * declares its entries sets the numbering.
 */
@Composable
internal fun StepProgress(
    connectPhase: VpnConnectionState,
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // Example: with five entries and connectPhase the third of them, ordinal 2 gives current 3,
    // and the counter string receives 3 and 5.
    val total = VpnConnectionState.entries.size
    val current = connectPhase.ordinal + 1
    // The raw progress is clamped to 0..1 before animating, so values such as 1.4 or -0.2 show as
    // a full or empty bar. Each new target eases over 320 ms from the current animated value, not
    // from zero.
    val animProgress by animateFloatAsState(
        targetValue = progress.coerceIn(0f, 1f),
        animationSpec = tween(durationMillis = 320, easing = FastOutSlowInEasing),
        label = "stepProgress",
    )
    Column(
        modifier = modifier
            .padding(top = 12.dp)
            .fillMaxWidth(0.82f),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The format of the counter comes from the string resource; this code only supplies
        // current and total as its two arguments.
        Text(
            text = stringResource(R.string.connect_step_counter, current, total),
            color = colorCyan.copy(alpha = 0.85f),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.height(4.dp))
        // When the phase changes, the old label fades out while the new one fades in; a new
        // progress value without a phase change does not trigger this transition.
        AnimatedContent(
            targetState = connectPhase,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "stepLabel",
        ) { phase ->
            Text(
                text = phase.label(),
                color = colorCyan,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        Spacer(Modifier.height(10.dp))
        // The progress lambda reads animProgress during drawing, so the bar follows each animation
        // frame.
        LinearProgressIndicator(
            progress = { animProgress },
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(6.dp)
                .clip(CircleShape),
            color = colorCyan,
            trackColor = colorCyan.copy(alpha = 0.16f),
        )
    }
}

/** Shared orb: background canvas, clickable scaled core with optional glow, gradient disc and power icon. */
@Composable
internal fun ConnectOrb(
    outerSize: Dp,
    coreSize: Dp,
    enabled: Boolean,
    label: String,
    onClick: () -> Unit,
    scale: Float,
    accent: Color,
    accentSecondary: Color,
    gradient: List<Color>,
    iconTint: Color,
    iconSize: Dp,
    glow: Boolean,
    onDrawBackground: DrawScope.() -> Unit,
) {
    // Everything is centered in a square of outerSize; only the inner core reacts to taps, so the
    // background rings around it are not clickable.
    Box(
        modifier = Modifier.size(outerSize),
        contentAlignment = Alignment.Center,
    ) {
        // The background is drawn first and therefore sits under the core; each variant supplies
        // its own rings through onDrawBackground.
        Canvas(Modifier.fillMaxSize(), onDrawBackground)
        // scale changes only how the core is drawn, not its layout size, so the pulsing does not
        // move the title below. clip comes before clickable so the bounded ripple stays inside the
        // circle. When enabled is false, taps are ignored but the animations keep running.
        Box(
            modifier = Modifier
                .size(coreSize)
                .scale(scale)
                .clip(CircleShape)
                .semantics { role = Role.Button }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true, color = accent),
                    enabled = enabled,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The glow is a blurred accent circle drawn before the disc, so only its soft edge
            // shows past the disc; the pill variant enables it, and the two transition variants do
            // not.
            if (glow) {
                Box(
                    modifier = Modifier
                        .size(ComponentSizes.largeSize.dp + 8.dp)
                        .blur(28.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Canvas(Modifier.size(ComponentSizes.largeSize.dp)) {
                        drawCircle(color = accent)
                    }
                }
            }
            // The disc keeps a fixed size of largeSize inside the core; the icon is drawn after
            // the canvas, so it sits on top of both gradients.
            Box(
                modifier = Modifier.size(ComponentSizes.largeSize.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The radial gradient fills the disc, and the sweep gradient draws a 2dp rim that
                // starts and ends on accent, so the rim has no visible seam.
                Canvas(Modifier.fillMaxSize()) {
                    drawCircle(brush = Brush.radialGradient(gradient))
                    drawCircle(
                        brush = Brush.sweepGradient(listOf(accent, accentSecondary, accent)),
                        style = Stroke(width = 2.dp.toPx()),
                    )
                }
                Icon(
                    imageVector = Icons.Rounded.PowerSettingsNew,
                    contentDescription = label,
                    modifier = Modifier.size(iconSize),
                    tint = iconTint,
                )
            }
        }
    }
}

/**
 * Idle orb for the connected and disconnected states: connected uses emerald colors, a faster spin
 * and a real pulse, while disconnected uses cyan and indigo and keeps its scale steady.
 */
@Composable
internal fun ConnectButtonPill(
    status: ConnectionState,
    outerSize: Dp,
    coreSize: Dp,
    enabled: Boolean,
    connected: Boolean,
    label: String,
    onClick: () -> Unit,
) {
    // The transition label includes the status, so connected and disconnected get separately
    // labeled transitions in tooling.
    val transition = rememberInfiniteTransition(label = "idle-$status")
    // One turn takes 3.5 s when connected and 12 s when idle, with linear easing so the rotation
    // speed stays constant.
    val spin by transition.animateFloat(
        0f,
        360f,
        infiniteRepeatable(tween(if (connected) 3500 else 12000, easing = LinearEasing)),
        label = "spin",
    )
    // When disconnected, both bounds are 1f, so the scale stays at 1 and the 1 ms duration only
    // keeps the spec valid. When connected, the core breathes between 97% and 103% every 1.4 s.
    val pulse by transition.animateFloat(
        if (connected) 0.97f else 1f,
        if (connected) 1.03f else 1f,
        infiniteRepeatable(tween(if (connected) 1400 else 1), RepeatMode.Reverse),
        label = "pulse",
    )
    // Shimmer sets the alpha of the accent stops in the spinning ring, with a higher floor when
    // connected (0.55 against 0.45).
    val shimmer by transition.animateFloat(
        if (connected) 0.55f else 0.45f,
        1f,
        infiniteRepeatable(tween(if (connected) 1200 else 1800), RepeatMode.Reverse),
        label = "shimmer",
    )
    // breathe is scaled per state in the background halo: connected gives alpha 0.09..0.255, idle
    // gives 0.045..0.1275.
    val breathe by transition.animateFloat(
        0.3f,
        0.85f,
        infiniteRepeatable(tween(1600), RepeatMode.Reverse),
        label = "breathe",
    )
    // accent also becomes the ripple color and the glow color inside ConnectOrb.
    val accent = if (connected) colorEmeraldBright else colorCyan
    val accentSecondary = if (connected) colorEmeraldPale else colorIndigo
    val gradient = if (connected) {
        listOf(colorEmeraldDeep, colorEmerald, Color(0xFF047857))
    } else {
        listOf(colorCoreDark, Color(0xFF0F172A), Color(0xFF1E1B4B))
    }
    val iconTint = if (connected) Color.White else colorIconLight
    ConnectOrb(
        outerSize = outerSize,
        coreSize = coreSize,
        enabled = enabled,
        label = label,
        onClick = onClick,
        scale = pulse,
        accent = accent,
        accentSecondary = accentSecondary,
        gradient = gradient,
        iconTint = iconTint,
        iconSize = 58.dp,
        glow = true,
    ) {
        // radius uses the smaller side, so the circles fit the square canvas even if it were not
        // square.
        val radius = size.minDimension / 2f
        drawCircle(
            color = accent.copy(alpha = breathe * if (connected) 0.3f else 0.15f),
            radius = radius,
        )
        // The ring's gradient is static, so only this rotation makes it appear to spin; it is
        // inset by 3dp so the 3dp stroke stays inside the canvas.
        rotate(spin) {
            drawCircle(
                brush = Brush.sweepGradient(
                    listOf(
                        accent.copy(alpha = shimmer),
                        accentSecondary,
                        Color.Transparent,
                        accent.copy(alpha = shimmer),
                    ),
                ),
                radius = radius - 3.dp.toPx(),
                style = Stroke(width = 3.dp.toPx()),
            )
        }
    }
}

/**
 * Orb shown while disconnecting: amber and violet colors, a reverse spin, a core that shrinks to
 * 82% and back, and a ring that drifts sideways. The glow is turned off.
 */
@Composable
internal fun ConnectButtonDisconnecting(
    outerSize: Dp,
    coreSize: Dp,
    enabled: Boolean,
    label: String,
    onClick: () -> Unit,
) {
    val transition = rememberInfiniteTransition(label = "disconnect-return")
    // Going from 360 to 0 turns the ring counterclockwise, the opposite of the connecting and idle
    // spins.
    val spin by transition.animateFloat(
        360f,
        0f,
        infiniteRepeatable(tween(2800, easing = LinearEasing)),
        label = "spin",
    )
    // collapse drives both the core scale and the ring radius, so the two shrink together.
    val collapse by transition.animateFloat(
        1f,
        0.82f,
        infiniteRepeatable(tween(1800, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "collapse",
    )
    // fade also sets the icon alpha: fade*0.35+0.5 gives 0.7975 at 0.85 and 0.5875 at 0.25.
    val fade by transition.animateFloat(
        0.85f,
        0.25f,
        infiniteRepeatable(tween(2200, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "fade",
    )
    // drift is in dp and is converted to pixels at draw time, so the sideways swing stays at ±8dp
    // on any screen density.
    val drift by transition.animateFloat(
        -8f,
        8f,
        infiniteRepeatable(tween(2600, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "drift",
    )
    ConnectOrb(
        outerSize = outerSize,
        coreSize = coreSize,
        enabled = enabled,
        label = label,
        onClick = onClick,
        scale = collapse,
        accent = colorAmber,
        accentSecondary = colorViolet,
        gradient = listOf(colorAmberDeep, Color(0xFF292524), colorCoreDark),
        iconTint = colorAmber.copy(alpha = fade * 0.35f + 0.5f),
        iconSize = 48.dp,
        glow = false,
    ) {
        // Example: with collapse at 0.82, the ring radius is 41% of the canvas side minus the 2dp
        // inset.
        val radius = size.minDimension / 2f * collapse
        // The translate wraps the rotate, so the ring spins around its own shifted center instead
        // of orbiting the canvas center.
        translate(left = drift.dp.toPx()) {
            rotate(spin) {
                drawCircle(
                    brush = Brush.sweepGradient(
                        listOf(colorAmber.copy(alpha = fade), Color.Transparent, colorViolet.copy(alpha = fade)),
                    ),
                    radius = radius - 2.dp.toPx(),
                    style = Stroke(width = 2.dp.toPx()),
                )
            }
        }
    }
}

/**
 * Orb shown while connecting: two counter-rotating rings, a core scale that swings between 92% and
 * 102%, and a cyan arc that fills clockwise from the top as connectProgress grows.
 */
@Composable
internal fun ConnectButtonConnecting(
    outerSize: Dp,
    coreSize: Dp,
    enabled: Boolean,
    label: String,
    onClick: () -> Unit,
    connectProgress: Float,
) {
    val transition = rememberInfiniteTransition(label = "connect-launch")
    // The outer ring turns every 1.1 s and the inner ring every 0.75 s in the opposite direction.
    val spin by transition.animateFloat(
        0f,
        360f,
        infiniteRepeatable(tween(1100, easing = LinearEasing)),
        label = "spin",
    )
    val innerSpin by transition.animateFloat(
        360f,
        0f,
        infiniteRepeatable(tween(750, easing = LinearEasing)),
        label = "innerSpin",
    )
    val pull by transition.animateFloat(
        0.92f,
        1.02f,
        infiniteRepeatable(tween(1400, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "pull",
    )
    // flare drives the alpha of the comet arc and keeps the icon near full alpha: flare*0.1+0.9
    // ranges over 0.935..1.0.
    val flare by transition.animateFloat(
        0.35f,
        1f,
        infiniteRepeatable(tween(900, easing = FastOutSlowInEasing), RepeatMode.Reverse),
        label = "flare",
    )
    ConnectOrb(
        outerSize = outerSize,
        coreSize = coreSize,
        enabled = enabled,
        label = label,
        onClick = onClick,
        scale = pull,
        accent = colorCyan,
        accentSecondary = colorIndigo,
        gradient = listOf(colorCoreDark, Color(0xFF0C4A6E), Color(0xFF1E1B4B)),
        iconTint = colorIconLight.copy(alpha = flare * 0.1f + 0.9f),
        iconSize = 52.dp,
        glow = false,
    ) {
        // Inset by one stroke width so the round caps and the full stroke stay inside the canvas
        // bounds.
        val strokePx = 3.dp.toPx()
        val radius = size.minDimension / 2f - strokePx
        // tl and sz are the bounding square of the circle of that radius, shared by both arcs so
        // they overlay exactly.
        val tl = Offset(center.x - radius, center.y - radius)
        val sz = Size(radius * 2f, radius * 2f)
        // A full 360° arc with a transparent-to-cyan sweep gradient looks like a comet tail;
        // rotating the canvas moves the bright end.
        rotate(spin) {
            drawArc(
                brush = Brush.sweepGradient(listOf(Color.Transparent, colorCyan.copy(alpha = flare))),
                startAngle = 0f,
                sweepAngle = 360f,
                useCenter = false,
                topLeft = tl,
                size = sz,
                style = Stroke(width = strokePx, cap = StrokeCap.Round),
            )
        }
        // pull scales this inner ring too, so it breathes in step with the core scale.
        rotate(innerSpin) {
            drawCircle(
                brush = Brush.sweepGradient(listOf(colorIndigo, Color.Transparent)),
                radius = radius * 0.85f * pull,
                style = Stroke(width = strokePx / 2f),
            )
        }
        // The progress arc is drawn last and outside any rotation, so it stays fixed from the top
        // (-90°). Example: progress 0.25 sweeps 90°, ending at the right side of the circle, and
        // values outside 0..1 are clamped.
        drawArc(
            color = colorCyan,
            startAngle = -90f,
            sweepAngle = 360f * connectProgress.coerceIn(0f, 1f),
            useCenter = false,
            topLeft = tl,
            size = sz,
            style = Stroke(width = strokePx, cap = StrokeCap.Round),
        )
    }
}
