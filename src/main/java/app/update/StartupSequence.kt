/*
 * Syncs tunnel state, ignoring failures, shuts down the session, then reconnects after 400 ms.
 */
package app.update

import android.app.Application
import app.vpn.syncTunnelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun MainViewModel.startupSequence(scope: CoroutineScope) {
    runCatching { syncTunnelState(getApplication<Application>()) }
    shutdownSession()
    delay(400)
    connect()
}
