/*
 * Four connection stages; StatusLambda and ToggleLambda2 carry one as their first captured value.
 */
package app.vpn.ui;

public enum ConnectionState {
    DISCONNECTED, CONNECTING, DISCONNECTING, CONNECTED
}
