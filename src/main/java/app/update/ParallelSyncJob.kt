package app.update

import app.vpn.VpnViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun ParallelSyncJob(scope: CoroutineScope, owner: VpnViewModel) {
    // Both jobs start before either is awaited, so they run concurrently.
    val loadJob = scope.async { LoadStateCoroutine(owner) }
    val refreshJob = scope.async { StateRefreshJob(owner) }
    // join waits without rethrowing loadJob's failure; await rethrows refreshJob's.
    loadJob.join()
    refreshJob.await()
}
