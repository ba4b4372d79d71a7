package profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/**
 * The contents of app.ui3.ProfileMenuRow's four cards (kinds 5, 6, 7 and the rest). The first
 * commit holds no body for them and no code draws those kinds, so each card is left empty.
 */
object ProfileContent {
    private val empty: (ColumnScope, Composer, Int) -> Unit = { _, _, _ -> }

    @JvmField
    val contentA = empty

    @JvmField
    val contentB = empty

    @JvmField
    val contentC = empty

    @JvmField
    val contentD = empty
}
