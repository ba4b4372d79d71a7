package app.node

/** A node that DragTraversalFilter (kind 1) stops at when its flag is set. */
interface FlaggedNode {
    val isFlagged: Boolean
}
