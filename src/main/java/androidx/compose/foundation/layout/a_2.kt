package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Minified name of PaddingKt: padding with Dp values passed as plain floats, as the decompiled
 * callers pass them. Forwards to Modifier.padding.
 */
object a_2 {
    /** padding(horizontal, vertical). */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    /** padding(horizontal, vertical) with defaults: bit 0 drops horizontal, bit 1 vertical. */
    @JvmStatic
    fun j(horizontal: Float, vertical: Float, defaults: Int, modifier: Modifier): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) Dp(0f) else Dp(horizontal),
            if (defaults and 2 != 0) Dp(0f) else Dp(vertical),
        )

    /** padding(all). */
    @JvmStatic
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(start, top, end, bottom) with defaults: bits 0 to 3 drop start, top, end, bottom. */
    @JvmStatic
    fun k(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) Dp(0f) else Dp(start),
            if (defaults and 2 != 0) Dp(0f) else Dp(top),
            if (defaults and 4 != 0) Dp(0f) else Dp(end),
            if (defaults and 8 != 0) Dp(0f) else Dp(bottom),
        )
}
