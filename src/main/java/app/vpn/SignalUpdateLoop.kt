/*
 * Every 50 ms, steps the connection state up one enum entry and eases progress toward that state's
 * target, until cancelled or state becomes null.
 */
package app.vpn

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun VpnStatusHolder.signalUpdateLoop() {
    while (coroutineContext.isActive) {
        val current = state.value ?: return
        // Target state: current clamped between minState and maxState
        val allowedMax = minOf(maxState, maxOf(minState, current))
        // Once current reaches minState, allowedMax is at most current, so stepping happens only
        // below both minState and maxState, after minDwellMillis.
        if (current < allowedMax && System.currentTimeMillis() - lastAdvanceTime >= current.minDwellMillis) {
            VpnConnectionState.entries.getOrNull(current.ordinal + 1)?.let {
                state.value = it
                lastAdvanceTime = System.currentTimeMillis()
            }
        }
        if (maxState < minState) maxState = minState

        val visible = state.value ?: current
        if (progress.value < visible.progressTarget) {
            // At 0.013 per tick, going from 0 to a target of 0.5 takes 39 ticks, about 2 seconds.
            progress.value = minOf(visible.progressTarget, progress.value + 0.013f)
        }
        delay(50L)
    }
}
