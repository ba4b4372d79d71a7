@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package focus

import androidx.collection.MutableScatterSet
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusPropertiesModifierNode
import androidx.compose.ui.focus.FocusTargetNode

/*
 * Shim: the private members of Compose's FocusInvalidationManager and FocusOwnerImpl that the
 * focus-invalidation code in app.di.ReferenceDispatch (kinds 14 and 15, R8-merged from Compose
 * UI) reads, under the names it calls them by. Private to Compose, so read by reflection.
 */

private fun Any.privateField(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** FocusInvalidationManager.focusPropertiesNodes. */
internal val FocusInvalidationManager.propertiesNodes: MutableScatterSet<FocusPropertiesModifierNode>
    get() = privateField("focusPropertiesNodes") as MutableScatterSet<FocusPropertiesModifierNode>

/** FocusInvalidationManager.focusEventNodes. */
internal val FocusInvalidationManager.eventNodes: MutableScatterSet<FocusEventModifierNode>
    get() = privateField("focusEventNodes") as MutableScatterSet<FocusEventModifierNode>

/** FocusInvalidationManager.focusTargetNodes. */
internal val FocusInvalidationManager.targetNodes: MutableScatterSet<FocusTargetNode>
    get() = privateField("focusTargetNodes") as MutableScatterSet<FocusTargetNode>

/** FocusInvalidationManager.focusTargetsWithInvalidatedFocusEvents. */
internal val FocusInvalidationManager.changedTargets: MutableScatterSet<FocusTargetNode>
    get() = privateField("focusTargetsWithInvalidatedFocusEvents") as MutableScatterSet<FocusTargetNode>

/** Calls FocusInvalidationManager.invalidateOwnerFocusState. */
internal fun FocusInvalidationManager.onInvalidated() {
    (privateField("invalidateOwnerFocusState") as () -> Unit).invoke()
}

/** Calls FocusOwnerImpl.onClearFocusForOwner. */
internal fun FocusOwnerImpl.onClearFocusForOwner() {
    (privateField("onClearFocusForOwner") as () -> Unit).invoke()
}
