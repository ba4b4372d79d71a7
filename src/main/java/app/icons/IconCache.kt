package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Backing fields of the material icons that callers build inline (the icons library keeps each in a
 * private field of its own), and the icons callers take ready-made.
 */
object IconCache {
    /** Icons.Rounded.Email, built by its first caller. */
    @JvmStatic
    var emailIcon: ImageVector? = null

    /** Icons.Rounded.Lock. */
    @JvmStatic
    fun passwordIcon(): ImageVector = Icons.Rounded.Lock

    /** Icons.Rounded.MarkEmailRead, built by its first caller (AccountSection). */
    @JvmStatic
    var markEmailRead: ImageVector? = null

    /** Icons.Rounded.Check, built by its first caller (app.ui3.CheckIconLambda). */
    @JvmStatic
    var check: ImageVector? = null

    /** Icons.Rounded.Refresh, built by its first caller (app.ui3.RefreshIconLambda). */
    @JvmStatic
    var refresh: ImageVector? = null
}
