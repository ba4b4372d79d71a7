package app.update

import app.vpn.ServiceFlags
import app.vpn.VpnConnectionState
import app.vpn.progressResetJob
import app.vpn.signalUpdateLoop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The collectors MainViewModel starts in its scope when it is created. Each one runs for the view
// model's lifetime and mirrors one flow of the tunnel (ServiceFlags) or of the connect progress
// (connectionStateTracker) into the ui state.

/**
 * The connect progress's stage becomes the ui state's connectStage; null hides the stage.
 */
internal suspend fun ObserveVpnPhaseJob(owner: MainViewModel) {
    owner.connectionStateTracker.state.collect { stage ->
        owner.uiState.update { it.copy(connectStage = stage) }
    }
}

/**
 * Follows the tunnel's connected flag. A tunnel coming up ends the connect: a running connect
 * progress is let run to its last stage, and connecting is cleared. A tunnel going down ends a
 * disconnect.
 */
internal suspend fun ObserveTunnelStatusJob(owner: MainViewModel) {
    ServiceFlags.connected.collect { connected ->
        val tracker = owner.connectionStateTracker
        if (connected && tracker.state.value != null) {
            tracker.minState = VpnConnectionState.FINALIZING
            tracker.maxState = VpnConnectionState.FINALIZING
            if (tracker.job?.isActive != true) {
                tracker.job = tracker.scope.launch { tracker.signalUpdateLoop() }
            }
        }
        owner.uiState.update {
            it.copy(
                vpnConnected = connected,
                connecting = if (connected) false else it.connecting,
                disconnecting = if (!connected) false else it.disconnecting,
            )
        }
    }
}

/**
 * The stages the tunnel reports while it connects (tunnel created, handshake, securing) let the
 * connect progress move up to them; a stage below the current limit changes nothing.
 */
internal suspend fun ObserveHandshakeJob(owner: MainViewModel) {
    ServiceFlags.state.collect { reported ->
        val tracker = owner.connectionStateTracker
        if (reported == null || tracker.state.value == null || reported <= tracker.maxState) return@collect
        tracker.maxState = reported
        // The update loop is relaunched only when it is not running.
        if (tracker.job?.isActive != true) {
            tracker.job = tracker.scope.launch { tracker.signalUpdateLoop() }
        }
    }
}

/**
 * The connect progress's fill becomes the ui state's connectProgress. Once it is full, the
 * progress clears itself shortly after (progressResetJob).
 */
internal suspend fun ObserveLogJob(owner: MainViewModel) {
    val tracker = owner.connectionStateTracker
    tracker.progress.collect { progress ->
        owner.uiState.update { it.copy(connectProgress = progress) }
        if (progress >= 1f) {
            tracker.scope.launch { tracker.progressResetJob() }
        }
    }
}

/**
 * An error the tunnel reports while a connect runs fails that connect with the error's message.
 * Errors outside a connect are left to the screens that show them.
 */
internal suspend fun ObserveErrorJob(owner: MainViewModel) {
    ServiceFlags.lastError.collect { message ->
        if (message != null && owner.uiState.value.connecting) {
            owner.onConnectFailed(message)
        }
    }
}

/**
 * The time the tunnel came up becomes the ui state's connectedSinceMs; null while it is down.
 */
internal suspend fun ObserveSessionJob(owner: MainViewModel) {
    ServiceFlags.connectedSince.collect { since ->
        owner.uiState.update { it.copy(connectedSinceMs = since) }
    }
}
