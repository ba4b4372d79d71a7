// Stand-in for the AmneziaWG tunnel engine (org.amnezia.awg), which can't be had here. Written
// from the app's calls only: a small working model of the device side, no real networking.
package org.amnezia.awg.backend;

/**
 * Handler for the actions a backend may run around a tunnel's state changes. This one runs none;
 * the app passes it to every {@link GoBackend} it creates.
 */
public final class NoopTunnelActionHandler {
}
