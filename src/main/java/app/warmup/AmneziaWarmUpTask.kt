/*
 * Runnable for warm-up work chosen by kind. Kind 0 only references the receiver class. Any other
 * kind creates the AmneziaWG GoBackend once and stores it in TunnelManager.
 */
package app.warmup

import app.logging.AppLogger
import app.text.HashCombiner
import app.vpn.TunnelManager
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import org.amnezia.awg.backend.GoBackend
import org.amnezia.awg.backend.NoopTunnelActionHandler

class AmneziaWarmUpTask(
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // This task only touches the receiver class and does nothing else.
                AlarmManagerSchedulerBroadcastReceiver::class.java
            }
            else -> {
                // Any failure, including a null appContext hitting !!, is caught and passed to
                // HashCombiner.logPrefixed instead of reaching the caller.
                runCatching {
                    // Creation is skipped when a backend already exists.
                    if (TunnelManager.backend == null) {
                        val context = TunnelManager.appContext!!
                        val backend = GoBackend(context, NoopTunnelActionHandler())
                        TunnelManager.backend = backend
                        AppLogger.logInfo("AmneziaWG warmUp done")
                    }
                }.onFailure {
                    HashCombiner.logPrefixed("AmneziaWG warmUp: ", it.message)
                }
            }
        }
    }
}
