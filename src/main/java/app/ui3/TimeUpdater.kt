/*
 * When appUi is true and autoRefresh is non-null, writes the current epoch milliseconds into
 * lastUpdate every second until the coroutine is cancelled. Otherwise it returns at once.
 */
package app.ui3

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TimeUpdater(
    val appUi: Boolean,
    val autoRefresh: Long?,
    val lastUpdate: MutableLongState,
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (appUi && autoRefresh != null) {
            // Refresh the current time once per second
            while (true) {
                lastUpdate.longValue = System.currentTimeMillis()
                delay(1000L)
            }
        }
    }
}
