package util

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Small numeric helpers the screens share, and the cached jitter (Rounded.Timeline) icon, built on
 * first use.
 */
object MathUtils {
    /** value, or minimum when it is smaller. */
    @JvmStatic
    fun atLeast(value: Long, minimum: Long): Long = value.coerceAtLeast(minimum)

    /** value kept within min..max. */
    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)

    @JvmStatic
    var timelineIcon: ImageVector? = null
}
