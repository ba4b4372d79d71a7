package app.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun VpnViewModel.periodicPoll(scope: CoroutineScope) {
    // Checks the device slot every 90 seconds, only while connected.
    while (scope.isActive) {
        if (appContainer.vpnController.isConnected()) {
            checkDeviceSlot()
        }
        delay(90_000L)
    }
}
