// Stand-in for the AmneziaWG tunnel engine (org.amnezia.awg), which can't be had here. Written
// from the app's calls only: a small working model of the device side, no real networking.
package org.amnezia.awg.backend;

/**
 * A tunnel the app owns. The backend brings it up and down and reports every change of its state
 * through {@link #onStateChange}.
 */
public interface Tunnel {
    enum State {
        DOWN,
        UP
    }

    String getName();

    /** Called by the backend, on the thread that changed the state, after the change is made. */
    void onStateChange(State newState);
}
