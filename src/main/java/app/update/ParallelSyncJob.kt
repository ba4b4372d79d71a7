/*
 * Starts both refresh jobs concurrently in the given scope, then waits for both to finish.
 */
package app.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun ParallelSyncJob(scope: CoroutineScope, owner: MainViewModel) {
    val loadJob = scope.async { refreshStateJob(owner) }
    val refreshJob = scope.async { StateRefreshJob(owner) }
    loadJob.join()
    refreshJob.await()
}
