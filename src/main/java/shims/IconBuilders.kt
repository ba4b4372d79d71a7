package shims

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

/**
 * ImageVector building for Java callers: the Builder's constructor, SolidColor's constructor and
 * Builder.addPath take value classes (Dp, Color), so Java cannot call them.
 */
object IconBuilders {
    /**
     * ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, tint, autoMirror
     * = autoMirror); defaults bit 32 leaves the tint unspecified. The blend mode stays at its
     * default (SrcIn); tintBlendMode is the packed value callers pass with defaults bit 64.
     */
    @JvmStatic
    fun builder(
        name: String,
        defaultWidth: Float,
        defaultHeight: Float,
        viewportWidth: Float,
        viewportHeight: Float,
        tintColor: Long,
        tintBlendMode: Int,
        autoMirror: Boolean,
        defaults: Int,
    ): ImageVector.Builder {
        val tint = if (defaults and 32 != 0) Color.Unspecified else Color(tintColor.toULong())
        return ImageVector.Builder(name, Dp(defaultWidth), Dp(defaultHeight), viewportWidth, viewportHeight, tint, autoMirror = autoMirror)
    }

    /** SolidColor(Color.Black), the material icons' fill. */
    @JvmStatic
    fun blackFill(): SolidColor = SolidColor(Color.Black)

    /** builder.addPath(nodes, fill = fill), every other path attribute at its default. */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(nodes, fill = fill)
}
