package actions

import app.logging.LogStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A clear button's action by kind; kind 5 clears the error log (LogStore) in the screen's scope.
 */
class ClearAction(@Suppress("unused") private val kind: Int, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch { LogStore.clear() }
    }
}
