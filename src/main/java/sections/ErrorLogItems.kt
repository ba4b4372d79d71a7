package sections

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.widgets.composableContent
import app.ui3.ListItemRenderer

/**
 * The error log list's items (kind 0): one row per entry of the state's current list, drawn by
 * ListItemRenderer kind 0.
 */
class ErrorLogItems(private val lines: State<*>, @Suppress("unused") private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val entries = lines.value as List<*>
        scope.items(entries.size, null, { null }, composableContent(composableLambdaInstance(-1938405253, true, ListItemRenderer(0, entries))))
    }
}
