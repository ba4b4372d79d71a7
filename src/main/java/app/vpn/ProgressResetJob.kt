/*
 * After 260 ms, clears the state if progress has reached full.
 */
package app.vpn

import kotlinx.coroutines.delay

internal suspend fun VpnStatusHolder.progressResetJob() {
    delay(260L)
    if (progress.value >= 1f) state.value = null
}
