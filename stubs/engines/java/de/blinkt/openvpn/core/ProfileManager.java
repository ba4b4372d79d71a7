// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn), which can't be had here.
// Written from the app's calls only: a small working model of the device side, no real networking.
package de.blinkt.openvpn.core;

import android.content.Context;

import de.blinkt.openvpn.VpnProfile;

/**
 * Keeps the profiles of this process. The app keeps none of its own; it hands each connection's
 * profile over as the temporary one.
 */
public class ProfileManager {
    private static ProfileManager instance;
    private static VpnProfile temporaryProfile;

    private ProfileManager() {
    }

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    /** Replaces the temporary profile: the one the next connection is started with. */
    public static synchronized void setTemporaryProfile(Context context, VpnProfile profile) {
        getInstance(context);
        temporaryProfile = profile;
    }
}
