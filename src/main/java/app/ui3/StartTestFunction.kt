/*
 * Wraps a coroutine scope, Compose state holders, an ApiClient, a cache flag and a
 * SpeedTestHistoryStore into a zero-argument function object, so the whole set can go wherever a
 * () -> Unit callback is expected. The values are fixed at construction and exposed as read-only
 * properties, but the state holders stay mutable and are shared with the caller that passed them
 * in. Each call hands the same fourteen values to f0_2.G.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import app.network.SpeedTestHistoryStore
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.fenremex.vpn.data.ApiClient
import kotlinx.coroutines.CoroutineScope

// Bound call that starts the speed test with the captured screen state.
class StartTestFunction(
    val scope: CoroutineScope,
    val pingState: MutableState<*>,
    val downloadState: MutableState<*>,
    val uploadState: MutableState<*>,
    val progress: MutableFloatState,
    val speed: MutableFloatState,
    val stage: MutableIntState,
    val maxSpeed: MutableFloatState,
    val peakSpeed: MutableFloatState,
    val errorState: MutableState<*>,
    val apiClient: ApiClient,
    val useCache: Boolean,
    val historyStore: SpeedTestHistoryStore,
    val resultState: MutableState<*>
) : () -> Unit {
    /** HomeContent's form: [kind] 0 (start), 1 (test again) and 2 (retry) only tell its three remembered instances apart. */
    constructor(
        scope: CoroutineScope, pingState: MutableState<*>, downloadState: MutableState<*>, uploadState: MutableState<*>,
        progress: MutableFloatState, speed: MutableFloatState, stage: MutableIntState, maxSpeed: MutableFloatState,
        peakSpeed: MutableFloatState, errorState: MutableState<*>, apiClient: ApiClient, useCache: Boolean,
        historyStore: SpeedTestHistoryStore, resultState: MutableState<*>, @Suppress("UNUSED_PARAMETER") kind: Int,
    ) : this(
        scope, pingState, downloadState, uploadState, progress, speed, stage, maxSpeed, peakSpeed, errorState, apiClient,
        useCache, historyStore, resultState,
    )

    /**
     * All inputs come from the constructor, and the kind value from the secondary constructor is
     * not stored.
     */
    override fun invoke() {
        // Arguments go out in primary-constructor order; five are MutableState<*> and four
        // MutableFloatState, so swapping two of one type would still compile.
        f0_2.G(
            scope,
            pingState,
            downloadState,
            uploadState,
            progress,
            speed,
            stage,
            maxSpeed,
            peakSpeed,
            errorState,
            apiClient,
            useCache,
            historyStore,
            resultState
        )
    }
}
