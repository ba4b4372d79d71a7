@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package node

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.Modifier

/*
 * Shim: two private helpers of Compose's node traversal (DelegatableNodeKt) that the
 * focus-invalidation code in app.di.ReferenceDispatch (R8-merged from Compose UI) calls, under
 * the names it calls them by. Private to Compose, so called by reflection.
 */

private val delegatableNodeKt = Class.forName("androidx.compose.ui.node.DelegatableNodeKt")

/** DelegatableNodeKt.pop: the last node of [stack], removed, or null when it is null or empty. */
fun popNode(stack: MutableVector<*>?): Modifier.Node? =
    delegatableNodeKt.getDeclaredMethod("pop", MutableVector::class.java)
        .apply { isAccessible = true }
        .invoke(null, stack) as Modifier.Node?

/** DelegatableNodeKt.addLayoutNodeChildren: pushes the head node of each child layout node of [node]. */
fun pushChildren(stack: MutableVector<*>, node: Modifier.Node?) {
    delegatableNodeKt.getDeclaredMethod("addLayoutNodeChildren", MutableVector::class.java, Modifier.Node::class.java)
        .apply { isAccessible = true }
        .invoke(null, stack, node)
}
