package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.ui.graphics.vector.ImageVector

/** The trailing arrow of a pricing plan card. */
val arrowIcon: ImageVector
    get() = Icons.AutoMirrored.Rounded.KeyboardArrowRight

/** The icon of a plan's high-speed benefit. */
val speedIcon: ImageVector
    get() = Icons.Rounded.Speed
