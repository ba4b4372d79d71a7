/*
 * Wraps ParallelSyncJob in coroutineScope, so it returns only after both child jobs finish.
 */
package app.update

import kotlinx.coroutines.coroutineScope

internal suspend fun LaunchSyncJob(owner: MainViewModel) = coroutineScope {
    ParallelSyncJob(this, owner)
}
