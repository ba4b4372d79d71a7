// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn), which can't be had here.
// Written from the app's calls only: a small working model of the device side, no real networking.
package de.blinkt.openvpn;

import android.content.Context;

import java.util.UUID;

/**
 * A connection profile, as {@link de.blinkt.openvpn.core.ConfigParser#convertProfile} builds it
 * from an .ovpn configuration.
 */
public class VpnProfile {
    /** Name shown for the profile. */
    public String mName;
    /** Package of the app that created the profile. */
    public String mProfileCreator;

    public final String mUuid = UUID.randomUUID().toString();
    /** The server, from the first "remote" line. */
    public String mRemoteHost;
    public int mRemotePort = 1194;
    public boolean mUseTcp;
    /** The server asks for a user name and password ("auth-user-pass"). */
    public boolean mAuthUserPass;
    /** From an inline <auth-user-pass> block; null when the config has none. */
    public String mUsername;
    public String mPassword;
    /** PEM text of the inline <ca>, <cert> and <key> blocks; null when absent. */
    public String mCaCert;
    public String mClientCert;
    public String mClientKey;

    /**
     * Checks that the profile can connect: it needs a server, the CA to check the server with,
     * and a way for the client to authenticate (a certificate with its key, or user/password).
     * Returns {@link R.string#no_error_found} or the id of the first problem found.
     */
    public int checkProfile(Context context) {
        if (mRemoteHost == null || mRemoteHost.isEmpty()) {
            return R.string.no_remote_defined;
        }
        if (mCaCert == null) {
            return R.string.no_ca_cert;
        }
        boolean hasKeyPair = mClientCert != null && mClientKey != null;
        boolean halfKeyPair = (mClientCert == null) != (mClientKey == null);
        if (halfKeyPair || (!hasKeyPair && !mAuthUserPass)) {
            return R.string.no_client_auth;
        }
        return R.string.no_error_found;
    }
}
