// Stand-in for the AmneziaWG tunnel engine (org.amnezia.awg), which can't be had here. Written
// from the app's calls only: a small working model of the device side, no real networking.
package org.amnezia.awg.backend;

/**
 * Thrown by {@link GoBackend#setState} when a tunnel cannot be brought up. The app looks for this
 * class by name when it decides whether a failed connect is worth a retry.
 */
public final class BackendException extends Exception {
    public BackendException(String message) {
        super(message);
    }
}
