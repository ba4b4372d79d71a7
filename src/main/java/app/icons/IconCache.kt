package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Devices
import androidx.compose.material.icons.rounded.Email
import androidx.compose.material.icons.rounded.Handshake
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

    /** Icons.Rounded.MarkEmailRead, built by its first caller (AccountSection), which reads and writes it as a field. */
    @JvmField
    var markEmailRead: ImageVector? = null

    /** Icons.Rounded.Check, built by its first caller (app.ui3.CheckIconLambda). */
    @JvmStatic
    var check: ImageVector? = null

    /** Icons.Rounded.Devices (AccountSection's devices row). */
    @JvmStatic
    fun devicesIcon(): ImageVector = Icons.Rounded.Devices

    /** Icons.Rounded.Email (AccountSection's change-email row). */
    @JvmStatic
    fun envelopeIcon(): ImageVector = Icons.Rounded.Email

    /** Icons.Rounded.Handshake, the partner row's icon (app.ui3.ProfileMenuRow kind 0). */
    @JvmStatic
    fun partnerIcon(): ImageVector = Icons.Rounded.Handshake

    // Icons.Rounded.CardGiftcard, QuestionAnswer, BugReport and AutoMirrored.Rounded.Logout, built
    // by their first caller, app.ui3.ProfileMenuRow, which reads and writes them as fields.
    @JvmField var cardGift: ImageVector? = null
    @JvmField var questionAnswer: ImageVector? = null
    @JvmField var bugReport: ImageVector? = null
    @JvmField var logout: ImageVector? = null

    /** Icons.Rounded.Refresh, built by its first caller (app.ui3.RefreshIconLambda). */
    @JvmStatic
    var refresh: ImageVector? = null
}
