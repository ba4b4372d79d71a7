package app.vpn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The connect progress the main screen shows while a connect runs. [state] is the stage on screen
 * and [progress] the bar's fill; signalUpdateLoop, run as [job] in [scope], moves the stage forward
 * one step at a time, never below [minState] nor past [maxState]. [lastAdvanceTime] is when the
 * stage last changed.
 */
internal class VpnStatusHolder(val scope: CoroutineScope) {
    val state = MutableStateFlow<VpnConnectionState?>(null)
    val progress = MutableStateFlow(0f)
    var minState = VpnConnectionState.PREPARING
    var maxState = VpnConnectionState.PREPARING
    var lastAdvanceTime = 0L
    var job: Job? = null

    /**
     * Ends the progress at once, as when a connect fails or is cancelled: the loop stops and stage
     * and fill are cleared.
     */
    fun stop() {
        job?.cancel()
        job = null
        state.value = null
        progress.value = 0f
    }
}
