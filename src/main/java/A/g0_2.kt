package A

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

/**
 * Minified statics that R8 merged under this name; rowMeasurePolicy with children spaced by a plain
 * float (Arrangement.spacedBy is mangled, so the arrangement is built here).
 */
object g0_2 {
    /** rowMeasurePolicy(Arrangement.spacedBy(space), alignment), remembered through the composer. */
    @JvmStatic
    fun r(space: Float, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        v.k0_2.b(Arrangement.spacedBy(Dp(space)), alignment, composer, changed)
}
