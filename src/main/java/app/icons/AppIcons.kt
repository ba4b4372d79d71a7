package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's icons that callers take ready-made (MenuPreviewLambda's speed button). */
object AppIcons {
    @JvmField
    val speed: ImageVector = Icons.Rounded.Speed
}
