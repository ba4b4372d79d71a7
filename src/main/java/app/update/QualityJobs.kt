package app.update

import androidx.lifecycle.viewModelScope
import app.quality.sampleConnection
import app.vpn.ServiceFlags
import kotlinx.coroutines.launch

/**
 * While the tunnel is up its connection is sampled and the samples reported (sampleConnection, run
 * as the quality reporter's probeJob); the sampling ends when the tunnel goes down.
 */
internal suspend fun ObserveQualityJob(owner: MainViewModel) {
    ServiceFlags.connected.collect { connected ->
        val reporter = owner.getConnectionController()
        reporter.probeJob?.cancel()
        reporter.probeJob = if (connected) {
            owner.viewModelScope.launch(owner.exceptionHandler) { sampleConnection(reporter) }
        } else {
            null
        }
    }
}
