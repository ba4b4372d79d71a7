@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")
@file:JvmName("ScrollDrawShims")

package ui.scroll

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/*
 * Shim: DrawScope.drawRect (the $default form, mask 122 = only colour, topLeft and size given) and
 * DrawScope.size as ScrollIndicationNode calls them; their JVM names carry a dash, which Java
 * cannot call.
 */

fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {
    scope.drawRect(Color(color.toULong()), Offset(topLeft), Size(size))
}

fun size(scope: DrawScope): Long = scope.size.packedValue
