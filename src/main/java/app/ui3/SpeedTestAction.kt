package app.ui3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.network.SpeedTestHistoryStore
import app.vpn.ui.SpeedTestPhase
import app.vpn.ui.SpeedTestResultHandler
import com.fenremex.vpn.data.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Runs one speed test on [scope] (HomeContent's start, test-again and retry buttons; [kind] 0, 1
 * and 2 only tell the three remembered instances apart): ping, then download, then upload against
 * the API's speed test endpoints, moving the screen's state holders as it goes. The result is
 * recorded by SpeedTestResultHandler (history, DONE); a failure keeps its message in [errorState]
 * and sets ERROR.
 */
class SpeedTestAction(
    private val scope: CoroutineScope,
    private val errorState: MutableState<*>,
    private val statusState: MutableState<RunState>,
    private val phaseState: MutableState<SpeedTestPhase>,
    private val progressState: MutableFloatState,
    private val speedState: MutableFloatState,
    private val stepState: MutableIntState,
    private val pingState: MutableFloatState,
    private val jitterState: MutableFloatState,
    private val resultState: MutableState<SpeedResult?>,
    private val apiClient: ApiClient,
    private val viaVpn: Boolean,
    private val historyStore: SpeedTestHistoryStore,
    private val historyState: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (statusState.value == RunState.RUNNING) return
        @Suppress("UNCHECKED_CAST")
        (errorState as MutableState<Any?>).value = null
        resultState.value = null
        progressState.floatValue = 0f
        speedState.floatValue = 0f
        pingState.floatValue = 0f
        jitterState.floatValue = 0f
        statusState.value = RunState.RUNNING
        scope.launch {
            try {
                phaseState.value = SpeedTestPhase.PING
                stepState.intValue = 1
                val pings = ArrayList<Int>()
                repeat(PING_COUNT) {
                    pings.add(apiClient.ping())
                    progressState.floatValue = 0.1f * pings.size / PING_COUNT
                }
                val ping = pings.sorted()[pings.size / 2]
                // Jitter: the mean difference between consecutive pings.
                val jitter = pings.zipWithNext { a, b -> abs(a - b) }.average().toInt()
                pingState.floatValue = ping.toFloat()
                jitterState.floatValue = jitter.toFloat()

                phaseState.value = SpeedTestPhase.DOWNLOAD
                stepState.intValue = 2
                speedState.floatValue = 0f
                val download = apiClient.download(TRANSFER_BYTES) { done, total, elapsedMs ->
                    speedState.floatValue = mbps(done, elapsedMs)
                    progressState.floatValue = 0.1f + 0.45f * fraction(done, total)
                }

                phaseState.value = SpeedTestPhase.UPLOAD
                stepState.intValue = 3
                speedState.floatValue = 0f
                val upload = apiClient.upload(TRANSFER_BYTES) { done, total, elapsedMs ->
                    speedState.floatValue = mbps(done, elapsedMs)
                    progressState.floatValue = 0.55f + 0.45f * fraction(done, total)
                }
                progressState.floatValue = 1f
                SpeedTestResultHandler(historyStore, resultState, historyState, statusState, 1)(
                    SpeedResult(download.toFloat(), upload.toFloat(), ping, jitter, viaVpn),
                )
            } catch (e: CancellationException) {
                statusState.value = RunState.IDLE
                throw e
            } catch (e: Exception) {
                @Suppress("UNCHECKED_CAST")
                (errorState as MutableState<Any?>).value = e.message
                statusState.value = RunState.ERROR
            }
        }
    }

    private companion object {
        const val PING_COUNT = 5
        const val TRANSFER_BYTES = 10_000_000

        fun mbps(bytes: Long, elapsedMs: Long): Float = (bytes * 8.0 / elapsedMs.coerceAtLeast(1L) / 1000.0).toFloat()

        fun fraction(done: Long, total: Long): Float = if (total <= 0L) 0f else (done.toFloat() / total).coerceIn(0f, 1f)
    }
}
