// Stand-in for the AmneziaWG tunnel engine (org.amnezia.awg), which can't be had here. Written
// from the app's calls only: a small working model of the device side, no real networking.
package org.amnezia.awg.backend;

/**
 * Byte counters of one tunnel, read at one moment by {@link GoBackend#getStatistics}.
 */
public final class Statistics {
    private final long rx;
    private final long tx;
    private final boolean stale;

    Statistics(long rx, long tx, boolean stale) {
        this.rx = rx;
        this.tx = tx;
        this.stale = stale;
    }

    /** Bytes received over the tunnel's lifetime, wire overhead included. */
    public long totalRx() {
        return rx;
    }

    /** Bytes sent over the tunnel's lifetime, wire overhead included. */
    public long totalTx() {
        return tx;
    }

    /**
     * True when the counters were not read from a running tunnel: they are the last ones of a
     * tunnel that has gone down (or zero for one never brought up) and will not move.
     */
    public boolean isStale() {
        return stale;
    }
}
