package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Minified name of SizeKt: sizes with Dp values passed as plain floats, as the decompiled callers
 * pass them. Forwards to the size modifiers.
 */
object c_2 {
    /** fillMaxSize(), the shared whole-size fill element. */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(height). */
    @JvmStatic
    fun c(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** size(size). */
    @JvmStatic
    fun g(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** width(width). */
    @JvmStatic
    fun j(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))
}
