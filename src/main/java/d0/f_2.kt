package d0

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Minified name of ClipKt and BorderKt (merged by R8): clip and border with the width as a plain
 * float and the colour packed, as the decompiled callers pass them.
 */
object f_2 {
    /** Modifier.clip(shape). */
    @JvmStatic
    fun C(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** Modifier.border(width, color, shape). */
    @JvmStatic
    fun x(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), Color(color.toULong()), shape)

    /**
     * Project code the minifier put here: a server stat cell (ServerStatusCard), the icon, label
     * and value stacked on a faint rounded tile.
     */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun l(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, value: String, modifier: Modifier) {
        androidx.compose.foundation.layout.Column(
            modifier.background(Color.White.copy(alpha = 0.06f), androidx.compose.foundation.shape.RoundedCornerShape(Dp(12f)))
                .padding(Dp(10f)),
        ) {
            androidx.compose.material3.Icon(icon, null, Modifier.size(Dp(18f)), app.widgets.themeColor(ui.theme.AppTheme.colorTertiary))
            androidx.compose.material3.Text(label, color = app.widgets.themeColor(ui.theme.AppTheme.colorOnSurface), style = androidx.compose.material3.MaterialTheme.typography.labelSmall, maxLines = 1)
            androidx.compose.material3.Text(value, color = app.widgets.themeColor(ui.theme.AppTheme.colorOnBackground), style = androidx.compose.material3.MaterialTheme.typography.titleSmall, maxLines = 1)
        }
    }

    /** Project code the minifier put here: the time of a server's last check (ServerStatusCard). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun t(timeText: String, @Suppress("UNUSED_PARAMETER") timeMillis: Long) =
        androidx.compose.material3.Text(
            timeText,
            color = app.widgets.themeColor(ui.theme.AppTheme.colorOnSurface),
            style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
        )
}
