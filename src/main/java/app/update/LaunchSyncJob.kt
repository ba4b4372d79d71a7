package app.update

import app.vpn.VpnViewModel
import kotlinx.coroutines.coroutineScope

/**
 * Returns only after both child jobs finish; one failing cancels the other.
 */
suspend fun LaunchSyncJob(owner: VpnViewModel) = coroutineScope {
    ParallelSyncJob(this, owner)
}
