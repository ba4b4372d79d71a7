/*
 * Paints an animated disc in layers on a DrawScope: a radial glow, an arc rotated by the sweep
 * angle, and an inner arc that rotates the other way. The active flag switches each layer between
 * a bolder and a thinner variant. The animation values arrive as State objects and are read during
 * drawing, so changes to them redraw the disc.
 */
package app.vpn.ui

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import app.widgets.themeColor
import ui.theme.AppTheme

internal fun DrawScope.drawDiscShell(
    active: Boolean,
    pulse: State<Float>,
    slowSpin: State<Float>,
    primary: Color,
    sweep: State<Float>,
    secondary: Color
) {
    val discCenter = center
    val discR = size.minDimension / 2f
    // Glow alpha in the active state is half the pulse, so a pulse of 0.8 gives 0.4. Otherwise it
    // is slowSpin scaled by 0.35.
    val alpha = if (active) pulse.value * 0.5f else (slowSpin.value * 0.35f)
    drawCircle(
        brush = Brush.radialGradient(listOf(primary.copy(alpha = alpha), Color.Transparent), discCenter, discR),
        radius = discR,
        center = discCenter
    )
    rotate(degrees = sweep.value, pivot = discCenter) {
        // The arc's bounding box reaches 0.92 of the radius each way from the center, so with
        // discR = 100 px it is 184 px square and sits inside the glow. Active draws 200 degrees at
        // a 4 px stroke; otherwise it draws 110 degrees at 2.5 px.
        drawArc(
            color = primary.copy(alpha = if (active) 0.90f else 0.55f),
            startAngle = 0f,
            sweepAngle = if (active) 200f else 110f,
            useCenter = false,
            topLeft = Offset(discCenter.x - 0.92f * discR, discCenter.y - 0.92f * discR),
            size = Size(1.84f * discR, 1.84f * discR),
            style = Stroke(width = if (active) 4f else 2.5f, cap = StrokeCap.Round)
        )
        // This idle-only tertiary arc sits on a smaller ring at 0.78 of the radius. Because it is
        // inside the same rotate block, it turns together with the main arc.
        if (!active) drawArc(
            color = themeColor(AppTheme.colorTertiary).copy(alpha = 0.45f),
            startAngle = 140f,
            sweepAngle = 90f,
            useCenter = false,
            topLeft = Offset(discCenter.x - discR * 0.78f, discCenter.y - discR * 0.78f),
            size = Size(discR * 1.56f, discR * 1.56f),
            style = Stroke(width = 1.5f, cap = StrokeCap.Round)
        )
    }
    // Counter-rotating inner arc
    if (active) {
        // The negated, scaled angle turns this arc the opposite way, 1.2 times as fast: a sweep of
        // 90 rotates it by -108 degrees. Its alpha follows slowSpin.
        rotate(degrees = -sweep.value * 1.2f, pivot = discCenter) {
            drawArc(
                color = themeColor(AppTheme.colorError).copy(alpha = slowSpin.value * 0.55f),
                startAngle = 180f,
                sweepAngle = 120f,
                useCenter = false,
                topLeft = Offset(discCenter.x - discR * 0.85f, discCenter.y - discR * 0.85f),
                size = Size(discR * 1.7f, discR * 1.7f),
                style = Stroke(width = 2f, cap = StrokeCap.Round)
            )
        }
    } else {
        // The idle counterpart turns backwards at 0.7 times the sweep, on a ring at 0.65 of the
        // radius with a 1 px stroke.
        rotate(degrees = -sweep.value * 0.7f, pivot = discCenter) {
            drawArc(
                color = secondary.copy(alpha = 0.4f),
                startAngle = 220f,
                sweepAngle = 70f,
                useCenter = false,
                topLeft = Offset(discCenter.x - discR * 0.65f, discCenter.y - discR * 0.65f),
                size = Size(discR * 1.3f, discR * 1.3f),
                style = Stroke(width = 1f, cap = StrokeCap.Round)
            )
        }
    }
}
