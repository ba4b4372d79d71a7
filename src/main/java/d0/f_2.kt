package d0

import androidx.compose.foundation.border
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
}
