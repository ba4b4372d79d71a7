package app.quality

import T3.l0_2
import app.lifecycle2.ContextScope
import app.update.ApplyResult
import app.update.ComputeSnapshot
import app.update.ConfigFetch
import app.update.SessionKeyLoad
import app.update.SuspendStep

/** Dependencies of the smart-connect recovery loop. */
class RecoveryDeps(
    scope: ContextScope,
    val coordinator: BrivoNoManager,
    val prepare: ConfigFetch,
    val verify: SuspendStep,
    val fetchCatalog: SessionKeyLoad,
    val connectTo: ComputeSnapshot,
    val confirm: SuspendStep,
    val finish: ConfigFetch,
    val applyResult: ApplyResult,
) {
    /**
     * Starts null and is the only mutable member, so it can be assigned after the deps are built.
     */
    var listener: l0_2? = null
}
