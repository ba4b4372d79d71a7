package app.dragdrop

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import app.node.FlaggedNode
import kotlin.jvm.internal.Ref

class DragTraversalFilter private constructor(
    val kind: Int,
    val traversed: Ref.BooleanRef
) : (Any?) -> TraverseDescendantsAction {

    private lateinit var event: DragAndDropEvent

    /**
     * thisNode is not stored; this form selects kind 0, keeps the flag and the event that each child
     * is asked about.
     */
    constructor(
        event: DragAndDropEvent,
        thisNode: DragTargetNode,
        traversed: Ref.BooleanRef
    ) : this(0, traversed) {
        this.event = event
    }

    /**
     * With kind 1 the flag becomes false once a flagged node is met and otherwise keeps its value.
     */
    constructor(traversed: Ref.BooleanRef) : this(1, traversed)

    override fun invoke(node: Any?): TraverseDescendantsAction {
        when (kind) {
            0 -> {
                // Detached targets are skipped together with their whole subtree.
                if (!(node as DragTargetNode).isAttached) return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                // Every attached child is asked; the flag turns true once one of them has a target.
                traversed.element = traversed.element or node.hasDragTarget(event)
                return TraverseDescendantsAction.ContinueTraversal
            }
            else -> {
                // Stop at the first flagged node and report it through the shared flag.
                if ((node as FlaggedNode).isFlagged) {
                    traversed.element = false
                    return TraverseDescendantsAction.CancelTraversal
                }
                return TraverseDescendantsAction.ContinueTraversal
            }
        }
    }
}
