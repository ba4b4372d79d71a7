package app.update

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun MainViewModel.periodicPoll(scope: CoroutineScope) {
    // Checks the device slot every 90 seconds, only while logged in.
    while (scope.isActive) {
        if (appContainer.getVpnController().isLoggedIn()) {
            checkDeviceSlot()
        }
        delay(90_000L)
    }
}
