/*
 * Traversal visitor that clears the current child on each attached DragTargetNode and skips the
 * subtrees of detached ones, while traversal continues past them.
 */
package app.dragdrop

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

object DragExitClearer : (DragTargetNode) -> TraverseDescendantsAction {
    override fun invoke(node: DragTargetNode): TraverseDescendantsAction {
        if (!node.node.isAttached) return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
        node.currentChild = null
        return TraverseDescendantsAction.ContinueTraversal
    }
}
