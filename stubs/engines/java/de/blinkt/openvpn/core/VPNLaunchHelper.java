// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn), which can't be had here.
// Written from the app's calls only: a small working model of the device side, no real networking.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.net.VpnService;

import de.blinkt.openvpn.VpnProfile;

/** Starts a connection with a profile. */
public class VPNLaunchHelper {
    private VPNLaunchHelper() {
    }

    /** Starts the profile, replacing a connection that is already running. */
    public static void startOpenVpn(VpnProfile profile, Context context) {
        startOpenVpn(profile, context, null, true);
    }

    /**
     * Starts the profile; startReason says who asked (kept with the connection, for its log).
     * Without replaceRunning, a connection already running is an error. Fails too when the user
     * has not allowed the app to run a VPN.
     */
    public static void startOpenVpn(VpnProfile profile, Context context, String startReason, boolean replaceRunning) {
        OpenVpnStatusBridge.ensureInitialized(context);
        if (VpnService.prepare(context) != null) {
            throw new IllegalStateException("VPN permission has not been granted");
        }
        OpenVPNService.startConnection(profile, startReason, replaceRunning);
    }
}
