package g0

import androidx.compose.ui.graphics.Color

/**
 * Color (a value class) under its minified name, as plain code calls it with packed colour longs.
 */
object v_2 {
    /** Color.Black, packed. */
    @JvmField
    val b: Long = Color.Black.value.toLong()

    /** Color.White, packed (the callers name it white). */
    @JvmField
    val c: Long = Color.White.value.toLong()

    /** Color.White, packed. */
    @JvmField
    val d: Long = Color.White.value.toLong()

    /** Color.Transparent, packed. */
    @JvmField
    val g: Long = Color.Transparent.value.toLong()

    /** Color.Unspecified, packed. */
    @JvmField
    val h: Long = Color.Unspecified.value.toLong()

    /** color.copy(alpha = alpha), packed. */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** The Color a packed colour long stands for (Color's box). */
    operator fun invoke(color: Long): Color = Color(color.toULong())
}
