@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package platform

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.AndroidComposeView

/*
 * Shim: private members of Compose's AndroidComposeView that KeyEventHandler's kinds 13 and 14
 * (R8-merged from AndroidComposeView.registerOnEndApplyChangesListener and onMoveFocusInChildren)
 * use, under the names they call them by. Private to Compose, so reached by reflection.
 */

/** AndroidComposeView.endApplyChangesListeners: callbacks run after the next applied changes. */
internal val AndroidComposeView.pendingCallbacks: MutableVector<Function0<*>>
    get() = AndroidComposeView::class.java.getDeclaredField("endApplyChangesListeners")
        .apply { isAccessible = true }
        .get(this) as MutableVector<Function0<*>>

/** AndroidComposeView.onFetchFocusRect: the focused rectangle, or null. */
internal fun AndroidComposeView.focusedRect(): Rect? =
    AndroidComposeView::class.java.getDeclaredMethod("onFetchFocusRect")
        .apply { isAccessible = true }
        .invoke(this) as Rect?
