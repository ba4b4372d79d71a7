// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn), which can't be had here.
// Written from the app's calls only: a small working model of the device side, no real networking.
package de.blinkt.openvpn.core;

import android.content.Context;

/**
 * Carries the connection's state reports to {@link VpnStatus}. It is set up once per process: the
 * first call gives VpnStatus its initial state ("NOPROCESS", not connected), which listeners
 * registered after that are told at once.
 */
public final class OpenVpnStatusBridge {
    private static Context appContext;

    private OpenVpnStatusBridge() {
    }

    public static synchronized void ensureInitialized(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (!VpnStatus.hasState()) {
            VpnStatus.updateState("NOPROCESS", "No process running", 0, ConnectionStatus.LEVEL_NOTCONNECTED);
        }
    }

    static void report(String state, String message, int progress, ConnectionStatus level) {
        VpnStatus.updateState(state, message, progress, level);
    }

    static void reportProfile(String uuid) {
        VpnStatus.setConnectedVPN(uuid);
    }
}
