// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn), which can't be had here.
// Written from the app's calls only: a small working model of the device side, no real networking.
package de.blinkt.openvpn.core;

/** Level of a state report from the OpenVPN connection. */
public enum ConnectionStatus {
    /** Sent the first packets, no answer from the server yet. */
    LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
    /** The server answered; authentication and configuration are under way. */
    LEVEL_CONNECTING_SERVER_REPLIED,
    LEVEL_CONNECTED,
    /** The device has no network; the connection waits for one. */
    LEVEL_NONETWORK,
    /** No connection is running. */
    LEVEL_NOTCONNECTED,
    /** The server refused the client's credentials; the connection has ended. */
    LEVEL_AUTH_FAILED
}
