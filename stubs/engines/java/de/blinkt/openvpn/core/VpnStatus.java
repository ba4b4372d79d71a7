// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn), which can't be had here.
// Written from the app's calls only: a small working model of the device side, no real networking.
package de.blinkt.openvpn.core;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The state of the OpenVPN connection, and the listeners it is reported to.
 */
public class VpnStatus {
    public interface StateListener {
        /**
         * A new state: its name (e.g. "WAIT", "CONNECTED", "NOPROCESS"), a message, how far the
         * connect has come (0-100), its level, and an intent for the user to act on (never set
         * here).
         */
        void updateState(String state, String logmessage, int progress, ConnectionStatus level, Intent intent);

        /** The uuid of the profile the connection runs. */
        void setConnectedVPN(String uuid);
    }

    private static final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    /** Null until {@link OpenVpnStatusBridge#ensureInitialized} sets the first state. */
    private static String lastState;
    private static String lastMessage = "";
    private static int lastProgress;
    private static ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static String connectedUuid;

    /** Adds the listener and tells it the current state (and profile), if there is one. */
    public static synchronized void addStateListener(StateListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        if (connectedUuid != null) {
            listener.setConnectedVPN(connectedUuid);
        }
        if (lastState != null) {
            listener.updateState(lastState, lastMessage, lastProgress, lastLevel, null);
        }
    }

    public static synchronized void removeStateListener(StateListener listener) {
        listeners.remove(listener);
    }

    /**
     * True while a connection is running: connecting, connected, or waiting for a network. False
     * when none runs or the last one ended on an authentication failure.
     */
    public static synchronized boolean isVPNActive() {
        return lastState != null
                && lastLevel != ConnectionStatus.LEVEL_NOTCONNECTED
                && lastLevel != ConnectionStatus.LEVEL_AUTH_FAILED;
    }

    static synchronized void updateState(String state, String message, int progress, ConnectionStatus level) {
        lastState = state;
        lastMessage = message;
        lastProgress = progress;
        lastLevel = level;
        for (StateListener listener : listeners) {
            listener.updateState(state, message, progress, level, null);
        }
    }

    static synchronized void setConnectedVPN(String uuid) {
        connectedUuid = uuid;
        for (StateListener listener : listeners) {
            listener.setConnectedVPN(uuid);
        }
    }

    static synchronized boolean hasState() {
        return lastState != null;
    }
}
