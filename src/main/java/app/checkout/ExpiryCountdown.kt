/*
 * Sets remainingSec from expiresAtMs once a second until it reaches zero or the expiry is cleared.
 */
package app.checkout

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * 活跃订单存在时每秒重新计时一次的倒计时。
 */
internal suspend fun PurchaseViewModel.runExpiryCountdown() {
    while (true) {
        val expiresAt = uiState.value.expiresAtMs ?: return
        // Integer division truncates, so 2.9 seconds left shows as 2.
        val remaining = (expiresAt - System.currentTimeMillis()) / 1000
        if (remaining <= 0) {
            uiState.update { it.copy(remainingSec = 0) }
            return
        }
        uiState.update { it.copy(remainingSec = remaining) }
        delay(1000)
    }
}
