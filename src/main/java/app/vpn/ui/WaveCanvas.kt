/*
 * Fills the disc with a radial gradient from the given color list, then draws a 3 px ring whose
 * sweep gradient runs from color through accent and back.
 */
package app.vpn.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal fun DrawScope.WaveCanvas(colors: List<Color>, color: Color, accent: Color) {
    drawCircle(
        brush = Brush.radialGradient(colors, center = center, radius = size.minDimension / 2f)
    )
    // The radius sits 4 px inside the half size, so the 3 px stroke, which spreads 1.5 px each
    // side, stays within bounds. The 1.0 stop repeats the 0.0 stop, so no seam shows where the
    // sweep wraps.
    drawCircle(
        brush = Brush.sweepGradient(
            0.00f to color.copy(alpha = 0.35f),
            0.35f to accent.copy(alpha = 0.45f),
            0.70f to color.copy(alpha = 0.25f),
            1.00f to color.copy(alpha = 0.35f),
            center = center
        ),
        radius = size.minDimension / 2f - 4f,
        style = Stroke(width = 3f)
    )
}
