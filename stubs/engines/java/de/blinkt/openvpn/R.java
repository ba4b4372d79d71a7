// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn), which can't be had here.
// Written from the app's calls only: a small working model of the device side, no real networking.
package de.blinkt.openvpn;

/**
 * Ids of the engine's own messages, as {@link VpnProfile#checkProfile} returns them. The engine's
 * resources are not part of this build, so these ids do not resolve to text: the app, which only
 * compares with {@code no_error_found} and looks the others up, falls back to its own message.
 */
public final class R {
    public static final class string {
        public static final int no_error_found = 0x7e0d0001;
        public static final int no_remote_defined = 0x7e0d0002;
        public static final int no_ca_cert = 0x7e0d0003;
        public static final int no_client_auth = 0x7e0d0004;
    }
}
