/*
 * Carries the coordinator and the suspend callbacks that ConnectionRecovery's loop calls, so the
 * loop's behaviour is set entirely by what is passed in here.
 */
package app.quality

import app.vpn.RegionLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Dependencies of the smart-connect recovery loop. */
class RecoveryDeps(
    scope: CoroutineScope,
    val coordinator: BrivoNoManager,
    val prepare: suspend () -> Int,
    val verify: suspend () -> Boolean,
    val fetchCatalog: suspend (String) -> Boolean,
    val connectTo: suspend (RegionLayout) -> ResolveResult?,
    val confirm: suspend () -> RegionLayout,
    val finish: suspend () -> ManualSuggestionResult?,
    val applyResult: suspend (ManualSuggestionResult) -> Unit,
) {
    /**
     * Holds a launched Job handle and starts as null.
     */
    var listener: Job? = null
}
