package g0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * Minified name of ColorKt and RectangleShapeKt (merged by R8) for Kotlin callers that hold colours
 * packed: Color(int) and Color(long) as packed longs, and the rectangle shape. Java callers call
 * ColorKt.Color directly.
 */
object N_2 {
    /** RectangleShape. */
    @JvmField
    val a: Shape = RectangleShape

    /** Color(argb int), packed. */
    @JvmStatic
    fun c(color: Int): Long = Color(color).value.toLong()

    /** Color(argb long), packed. */
    @JvmStatic
    fun d(color: Long): Long = Color(color).value.toLong()
}
