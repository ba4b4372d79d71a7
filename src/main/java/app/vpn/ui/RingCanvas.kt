/*
 * Draws one of two circle styles sized to the draw area. Variant 0 gives a soft radial glow fading
 * from the color at 55 percent alpha to transparent. Every other variant value gives a 2 dp
 * outline at 45 percent alpha.
 */
package app.vpn.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

internal fun DrawScope.RingCanvas(color: Color, variant: Int) {
    when (variant) {
        0 -> {
            drawCircle(
                brush = Brush.radialGradient(
                    listOf(
                        color.copy(alpha = 0.55f),
                        Color.Transparent
                    )
                ),
                radius = size.minDimension / 2
            )
        }
        else -> {
            // Thin outline ring
            drawCircle(
                color = color.copy(alpha = 0.45f),
                style = Stroke(width = 2.dp.toPx())
            )
        }
    }
}
