/*
 * Draws an animated circular gauge centred on a DrawScope, using a fixed progress value and four
 * animated float states. A progress arc comes first, then a radial glow. After that come two arcs
 * rotated together by one state, and a small arc rotated by another state and scaled with the glow
 * factor. Every ring size is a fraction of half the canvas's smaller side, so the gauge fits the
 * canvas in both directions.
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

class SpeedGaugeDrawer(
    val progress: Float,
    val progressState: State<Float>,
    val radiusState: State<Float>,
    val shiftState: State<Float>,
    val offsetState: State<Float>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any {
        val scope = value as DrawScope
        val center = scope.center
        val outerR = scope.size.minDimension / 2f
    
        // Clamping keeps the progress arc visible at zero and leaves a gap when full. Progress 0.5
        // sweeps 180°, 0 sweeps 7.2° and 1.2 sweeps 352.8°, starting at -90°, the top of the
        // circle.
        val filledRatio = progress.coerceIn(0.02f, 0.98f)
        scope.drawArc(
            color = themeColor(AppTheme.colorTertiary).copy(alpha = 0.95f),
            startAngle = -90f,
            sweepAngle = 360f * filledRatio,
            useCenter = false,
            topLeft = Offset(
                center.x - outerR * 0.96f,
                center.y - outerR * 0.96f,
            ),
            size = Size(outerR * 1.92f, outerR * 1.92f),
            style = Stroke(
                width = 4f,
                cap = StrokeCap.Round,
            ),
        )
    
        // progressState scales the alpha of the glow and of the two rotated arcs, and radiusState
        // scales the glow radius and the innermost arc. shiftState and offsetState are rotation
        // angles in degrees.
        val primary = progressState.value
        val glow = radiusState.value
        val shared = shiftState.value
        val spin = offsetState.value
    
        scope.drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(
                    themeColor(AppTheme.colorTertiary).copy(alpha = primary * 0.45f),
                    Color.Transparent,
                ),
                center = center,
                radius = outerR * glow,
            ),
            radius = outerR * glow,
            center = center,
        )
        // rotate pivots about the drawing area's centre by default, so both arcs spin together
        // around the gauge centre.
        scope.rotate(shared) {
            drawArc(
                color = themeColor(AppTheme.colorTertiary).copy(alpha = primary * 0.75f),
                startAngle = -20f,
                sweepAngle = 130f,
                useCenter = false,
                topLeft = Offset(
                    center.x - outerR * 0.94f,
                    center.y - outerR * 0.94f,
                ),
                size = Size(outerR * 1.88f, outerR * 1.88f),
                style = Stroke(width = 3f, cap = StrokeCap.Round),
            )
            drawArc(
                color = themeColor(AppTheme.colorSecondary).copy(alpha = primary * 0.5f),
                startAngle = 160f,
                sweepAngle = 80f,
                useCenter = false,
                topLeft = Offset(
                    center.x - outerR * 0.82f,
                    center.y - outerR * 0.82f,
                ),
                size = Size(outerR * 1.64f, outerR * 1.64f),
                style = Stroke(width = 2f, cap = StrokeCap.Round),
            )
        }
        // This arc's radius is 0.68 × outerR × glow; with outerR 100 and glow 1.2 it is 81.6, so
        // the arc grows and shrinks with the glow.
        scope.rotate(spin) {
            drawArc(
                color = themeColor(AppTheme.colorError).copy(alpha = 0.55f),
                startAngle = 40f,
                sweepAngle = 100f,
                useCenter = false,
                topLeft = Offset(
                    center.x - outerR * 0.68f * glow,
                    center.y - outerR * 0.68f * glow,
                ),
                size = Size(outerR * 1.36f * glow, outerR * 1.36f * glow),
                style = Stroke(width = 1.5f, cap = StrokeCap.Round),
            )
        }
        return Unit
    }
}
