package app.update

import app.vpn.VpnViewModel

/**
 * Suspends until owner.loadServerLoad returns; its exceptions reach the caller unchanged.
 */
suspend fun StateRefreshJob(owner: VpnViewModel) {
    owner.loadServerLoad()
}
