package app.update

import app.vpn.VpnViewModel

/**
 * Same single call as StateRefreshJob; exceptions from loadServerLoad propagate unchanged.
 */
suspend fun ObserveJob(owner: VpnViewModel) {
    owner.loadServerLoad()
}
