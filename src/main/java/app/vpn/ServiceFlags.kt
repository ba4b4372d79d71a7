package app.vpn

import kotlinx.coroutines.flow.MutableStateFlow
import text.SessionPrefs

/**
 * Tunnel state published by the VPN service and read by the UI: whether it is connected and
 * since when, the current connect stage and the last error.
 */
object ServiceFlags {
    /**
     * The "vpn_session" preferences, set by the application at start; the connected flag and its
     * start time are written there.
     */
    var sessionPrefs: SessionPrefs? = null

    val connected = MutableStateFlow(false)

    /**
     * Epoch milliseconds of the moment the tunnel came up, null while disconnected.
     */
    val connectedSince = MutableStateFlow<Long?>(null)

    val state = MutableStateFlow<VpnConnectionState?>(null)

    val lastError = MutableStateFlow<String?>(null)

    /**
     * A repeated true keeps the first start time.
     */
    fun setConnected(connected: Boolean) {
        if (connected) {
            if (connectedSince.value == null) connectedSince.value = System.currentTimeMillis()
        } else {
            connectedSince.value = null
        }
        this.connected.value = connected
        sessionPrefs?.prefs?.edit()
            ?.putBoolean("connected", connected)
            ?.putLong("connected_since", connectedSince.value ?: 0L)
            ?.apply()
    }

    fun setError(message: String) {
        lastError.value = message
    }

    fun setState(state: VpnConnectionState) {
        this.state.value = state
    }
}
