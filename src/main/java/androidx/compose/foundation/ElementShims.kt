@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("ElementShims")

package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.Role

/*
 * Shim: the constructors of Compose Foundation's element classes as a_2, b_2 and c_2 (R8-merged
 * from BackgroundKt, ClickableKt and FocusableKt) call them. Their JVM constructors take value-class
 * parameters and so are synthetic, which javac cannot see; these forward to them.
 */

/** BackgroundElement(color, brush, alpha, shape); mask bit 1 leaves the colour unspecified. */
fun backgroundElement(color: Long, brush: Brush?, alpha: Float, shape: Shape, mask: Int): Modifier =
    BackgroundElement(
        if ((mask and 1) != 0) Color.Unspecified else Color(color.toULong()),
        brush,
        alpha,
        shape,
        NoInspectorInfo,
    )

@JvmName("clickableElement")
fun clickableElement(
    interactionSource: MutableInteractionSource?,
    indicationNodeFactory: IndicationNodeFactory?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
): Modifier = ClickableElement(interactionSource, indicationNodeFactory, enabled, onClickLabel, role, onClick)

@JvmName("combinedClickableElement")
fun combinedClickableElement(
    interactionSource: MutableInteractionSource?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
    onLongClickLabel: String?,
    onLongClick: (() -> Unit)?,
    onDoubleClick: (() -> Unit)?,
): Modifier = CombinedClickableElement(
    interactionSource, null, enabled, onClickLabel, role, onClick, onLongClickLabel, onLongClick, onDoubleClick,
)

/** FocusableKt's FocusableInNonTouchModeElement (private there), which c_2's static initializer builds. */
fun focusableInNonTouchModeElement(): Any =
    Class.forName("androidx.compose.foundation.FocusableKt").getDeclaredField("FocusableInNonTouchModeElement").apply { isAccessible = true }.get(null)!!
