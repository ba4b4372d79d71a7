package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import app.widgets.runComposable

/**
 * material3's CircularProgressIndicator called with an explicit composer, colours packed and the
 * stroke width as a plain float. A set defaults bit (by the composable's parameter index) leaves
 * that parameter at material3's default.
 */
object ProgressIndicator {
    @JvmStatic
    fun circular(
        modifier: Modifier?,
        color: Long,
        strokeWidth: Float,
        trackColor: Long,
        strokeCap: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) = runComposable(composer) {
        fun given(index: Int) = defaults and (1 shl index) == 0
        CircularProgressIndicator(
            modifier = modifier ?: Modifier,
            color = if (given(1)) Color(color.toULong()) else ProgressIndicatorDefaults.circularColor,
            strokeWidth = if (given(2)) Dp(strokeWidth) else ProgressIndicatorDefaults.CircularStrokeWidth,
            trackColor = if (given(3)) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
            strokeCap = if (given(4)) {
                when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }
            } else {
                ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
            },
        )
    }
}
