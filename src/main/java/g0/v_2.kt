package g0

import androidx.compose.ui.graphics.Color

/**
 * Color (a value class) under its minified name, as plain code calls it with packed colour longs.
 */
object v_2 {
    /** color.copy(alpha = alpha), packed. */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Color.White, packed. */
    @JvmField
    val d: Long = Color.White.value.toLong()

    /** Color(packed), the value class boxed (Color.box-impl). */
    @JvmStatic
    operator fun invoke(packed: Long): Color = Color(packed.toULong())
}
