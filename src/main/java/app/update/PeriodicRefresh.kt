/*
 * Reloads the bootstrap silently every 30 minutes while logged in and the scope is active.
 */
package app.update

import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun MainViewModel.periodicRefresh(scope: CoroutineScope) {
    while (scope.isActive) {
        // Waiting first means no reload at start.
        delay(30 * 60_000L)
        if (appContainer.getVpnController().isLoggedIn()) {
            AppLogger.logInfo("usage: periodic 30-min refresh")
            loadBootstrap(silent = true)
        }
    }
}
