package effects

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.widgets.themeColor
import ui.theme.AppTheme

/**
 * Draws with two animated values (kind 3, the app background's two glows): each state holds a
 * fraction (0 to 1) that moves one soft radial glow across the screen, the first in the upper half
 * in the accent colour, the second in the lower half in the secondary colour.
 */
class StatePairEffect(
    private val first: State<*>,
    @Suppress("unused") private val kind: Int,
    private val second: State<*>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val height = scope.size.height
        val radius = maxOf(width, height) * 0.6f
        val a = (first.value as? Number)?.toFloat() ?: 0f
        val b = (second.value as? Number)?.toFloat() ?: 0f
        val glowA = Offset(width * a, height * 0.25f)
        val glowB = Offset(width * (1f - b), height * 0.8f)
        scope.drawCircle(
            Brush.radialGradient(listOf(themeColor(AppTheme.colorOnSurfaceVariant).copy(alpha = 0.18f), Color.Transparent), glowA, radius),
            radius,
            glowA,
        )
        scope.drawCircle(
            Brush.radialGradient(listOf(themeColor(AppTheme.colorSecondary).copy(alpha = 0.16f), Color.Transparent), glowB, radius),
            radius,
            glowB,
        )
    }
}
