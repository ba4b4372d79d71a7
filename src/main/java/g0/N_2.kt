package g0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * ColorKt under its minified name, for plain code that keeps colours as packed longs: the Color
 * functions return the packed value.
 */
object N_2 {
    /** Color(argb) from an int ARGB value, packed. */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb) from a long ARGB value (literals above Int.MAX_VALUE), packed. */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** lerp(start, stop, fraction), packed. */
    @JvmStatic
    fun v(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
}
