package app.dragdrop

/** The traverse key shared by every DragTargetNode. */
object DragTargetTraverseKey
