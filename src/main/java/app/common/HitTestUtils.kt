package app.common

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates

/** Hit test of drag-and-drop targets against a position in root coordinates. */
object HitTestUtils {
    /**
     * True when the attached node's laid-out bounds (in root coordinates, edges included) hold
     * [position]; detached nodes and unattached coordinates never match.
     */
    fun contains(node: DelegatableNode, position: Offset): Boolean {
        if (!node.node.isAttached) return false
        val currentCoordinates = node.requireLayoutCoordinates()
        if (!currentCoordinates.isAttached) return false
        val width = currentCoordinates.size.width
        val height = currentCoordinates.size.height
        val topLeft = currentCoordinates.positionInRoot()
        val x1 = topLeft.x
        val y1 = topLeft.y
        val x2 = x1 + width
        val y2 = y1 + height
        return position.x in x1..x2 && position.y in y1..y2
    }
}
