/*
 * Runs a background coroutine that repeatedly waits, checks whether recovery is due, and then acts
 * on the current connection layout. For a Manual layout it applies a pending suggestion result.
 * For any other layout it asks smart-connect for a target, reconnects and reports success or
 * rollback. Every input comes from suspend callbacks on RecoveryDeps, and the loop ends only when
 * its scope is cancelled.
 */
package app.quality

import app.vpn.Manual
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class ConnectionRecovery(private val deps: RecoveryDeps) {
    /**
     * Recovery loop: waits the configured interval, checks whether recovery is due,
     * then either applies a manual-selection result or resolves a smart-connect
     * switch, reconnects and reports the outcome.
     */
    fun CoroutineScope.recoveryLoop() = launch {
        val coordinator = deps.coordinator
        // This first fetch's result is discarded, and the smart-connect branch fetches the config
        // again on each pass.
        coordinator.fetchSmartConfig()

        while (isActive) {
            // prepare yields seconds and is re-read on every pass, so the interval can change
            // between passes; 30 becomes 30_000 ms.
            val delayMs = deps.prepare.invoke() * 1_000L
            delay(delayMs)
            if (!deps.verify.invoke()) continue
            when (val layout = deps.confirm.invoke()) {
                is Manual -> {
                    // A null suggestion skips this pass.
                    val current = deps.finish.invoke() ?: continue
                    deps.applyResult(current)
                }

                else -> {
                    val config = coordinator.fetchSmartConfig()
                    // Only a config that was fetched and explicitly disabled stops the pass; a
                    // null config still goes on.
                    if (config != null && !config.enabled) continue

                    val resolved = deps.connectTo.invoke(layout) ?: continue
                    if (!resolved.shouldSwitch) {
                        continue
                    }

                    // The Boolean from this call alone picks between a success report and a
                    // rollback report with an error code.
                    val ok = deps.fetchCatalog.invoke(resolved.option.apiId)
                    // fromOptionId is null when the result has no recommendation.
                    coordinator.reportSwitchOutcome(
                        outcome = if (ok) "success" else "rollback",
                        fromOptionId = resolved.recommendation?.currentOptionId,
                        toOptionId = resolved.option.apiId,
                        error = if (ok) null else "reconnect_failed",
                    )
                }
            }
        }
    }
}
