package app.dragdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.traverseDescendants
import app.common.HitTestUtils

class DragTargetNode :
    Modifier.Node(),
    TraversableNode,
    DelegatableNode {
    /**
     * All nodes share one key, so traverseDescendants only visits other DragTargetNode instances,
     * which makes the later cast hold.
     */
    override val traverseKey: Any
        get() = DragTargetTraverseKey

    var currentChild: DragTargetNode? = null

    /**
     * Only descendants answer; with no current child the result is false.
     */
    fun hasDragTarget(dragEvent: DragAndDropEvent): Boolean {
        return currentChild != null
    }

    /**
     * Drops the child on detach so no stale target is kept.
     */
    override fun onDetach() {
        currentChild = null
    }

    fun dragStarted(dragEvent: DragAndDropEvent) {
        currentChild?.dragStarted(dragEvent)
    }

    /**
     * The child is notified first and then forgotten, so a later event starts it again.
     */
    fun dragExited(dragEvent: DragAndDropEvent) {
        currentChild?.dragExited(dragEvent)
        currentChild = null
    }

    fun onDragEvent(dragEvent: DragAndDropEvent) {
        // The lookup process is as follows:
        // -> Keep the current child target while it still contains the drag event.
        // -> Otherwise, try to find a descendant drag target that contains it.
        val current = currentChild
        val inputNode: DragTargetNode? = if (
            current != null &&
            HitTestUtils.contains(current, dragEvent.toAndroidDragEvent().run { Offset(x, y) })
        ) {
            current
        } else if (!node.isAttached) {
            null
        } else {
            var found: TraversableNode? = null
            // The first descendant in traversal order whose bounds hold the drag position wins.
            traverseDescendants { child ->
                if (HitTestUtils.contains(child, dragEvent.toAndroidDragEvent().run { Offset(x, y) })) {
                    found = child
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
            found as DragTargetNode?
        }

        // There are many cases we can have two, one or no targets:
        // <inputNode> could be null and <currentTarget> could be null, in that case we don't do
        //  any sort of event propagation.
        // <inputNode> could be null and <currentTarget> could be not null, in that case we call
        //  exit on <currentTarget>.
        // <inputNode> could be not null and <currentTarget> could be null, in that case we call
        //  start and drag on <inputNode>.
        // <inputNode> could be not null and <currentTarget> could be not null, in this case
        //  we have to check the identity of these two objects.
        //     -> They can be the same, in which case we just call drag on <currentTarget>.
        //     -> They can be different objects, then we have to call exit on <currentTarget>
        //      and start and drag on <inputTarget>.
        when {
            inputNode != null && currentChild == null -> inputNode.run {
                dragStarted(dragEvent)
                // Forwarding lets the new target resolve its own child in turn.
                onDragEvent(dragEvent)
            }
            
            inputNode == null && currentChild != null -> currentChild?.dragExited(dragEvent)
            
            // Reached only when both are non-null and differ, since the earlier branches cover the
            // one-null cases.
            inputNode != currentChild -> {
                inputNode?.run {
                    dragStarted(dragEvent)
                    onDragEvent(dragEvent)
                }
                currentChild?.dragExited(dragEvent)
            }
            
            else -> inputNode?.onDragEvent(dragEvent)
        }

        // Assigned after the notifications, so the old child is still current while it receives
        // its exit.
        currentChild = inputNode
    }

    fun drop(dragEvent: DragAndDropEvent) {
        currentChild?.drop(dragEvent)
    }
}
