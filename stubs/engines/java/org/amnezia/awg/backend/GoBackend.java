// Stand-in for the AmneziaWG tunnel engine (org.amnezia.awg), which can't be had here. Written
// from the app's calls only: a small working model of the device side, no real networking.
package org.amnezia.awg.backend;

import android.content.Context;
import android.net.VpnService;

import org.amnezia.awg.config.Config;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The engine that runs a tunnel. Like the native engine it wraps, it runs one tunnel per process
 * at a time, whichever backend instance started it.
 *
 * <p>No packet leaves this machine. What the counters hold is the protocol's own traffic that a
 * running tunnel exchanges with each peer that has an endpoint, worked out from the configuration
 * and the time the tunnel has been up: a handshake when it comes up and every two minutes after
 * (AmneziaWG's Jc junk packets of Jmin..Jmax bytes, then a 148-byte initiation padded by S1 sent,
 * a 92-byte response padded by S2 received), and a 32-byte keepalive sent every
 * PersistentKeepalive seconds.
 */
public final class GoBackend {
    private static final int INITIATION_BYTES = 148;
    private static final int RESPONSE_BYTES = 92;
    private static final int KEEPALIVE_BYTES = 32;
    private static final long REKEY_AFTER_MS = 120_000L;

    private static final Object LOCK = new Object();
    private static final Random RANDOM = new Random();
    /** The running tunnel, null while none is up. */
    private static Running running;
    /** The last tunnel that went down and its final counters. */
    private static Tunnel lastTunnel;
    private static long lastRx;
    private static long lastTx;

    private final Context context;
    private final NoopTunnelActionHandler tunnelActionHandler;

    public GoBackend(Context context, NoopTunnelActionHandler tunnelActionHandler) {
        this.context = context;
        this.tunnelActionHandler = tunnelActionHandler;
    }

    /** Names of the tunnels that are up: at most one. */
    public Set<String> getRunningTunnelNames() {
        synchronized (LOCK) {
            return running == null ? Collections.emptySet() : Collections.singleton(running.tunnel.getName());
        }
    }

    public Tunnel.State getState(Tunnel tunnel) {
        synchronized (LOCK) {
            return running != null && running.tunnel == tunnel ? Tunnel.State.UP : Tunnel.State.DOWN;
        }
    }

    /**
     * Counters of the tunnel as of now. A tunnel that is not up gets its last counters (zero if it
     * never ran), marked stale.
     */
    public Statistics getStatistics(Tunnel tunnel) {
        synchronized (LOCK) {
            if (running != null && running.tunnel == tunnel) {
                running.advance(System.currentTimeMillis());
                return new Statistics(running.rx, running.tx, false);
            }
            if (lastTunnel == tunnel) {
                return new Statistics(lastRx, lastTx, true);
            }
            return new Statistics(0L, 0L, true);
        }
    }

    /**
     * Brings the tunnel up with the configuration, or down. Bringing a tunnel up first takes down
     * the one that is running, if any; UP with a null configuration only succeeds for the tunnel
     * that is already up. Each change is reported to the tunnel it concerns, after it is made.
     */
    public Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws BackendException {
        Tunnel wentDown = null;
        Tunnel cameUp = null;
        synchronized (LOCK) {
            if (state == Tunnel.State.DOWN) {
                if (running != null && running.tunnel == tunnel) {
                    wentDown = stopRunning();
                }
            } else if (config == null) {
                if (running == null || running.tunnel != tunnel) {
                    throw new BackendException("No configuration to bring up " + tunnel.getName());
                }
            } else {
                if (VpnService.prepare(context) != null) {
                    throw new BackendException("VPN permission has not been granted");
                }
                if (running != null) {
                    wentDown = stopRunning();
                }
                running = new Running(tunnel, config, System.currentTimeMillis());
                cameUp = tunnel;
            }
        }
        if (wentDown != null) {
            wentDown.onStateChange(Tunnel.State.DOWN);
        }
        if (cameUp != null) {
            cameUp.onStateChange(Tunnel.State.UP);
        }
        return getState(tunnel);
    }

    /**
     * The device loses the running tunnel (its network or the engine's process went away): the
     * tunnel goes down and is told so, as the engine reports it. False when none was up.
     */
    public static boolean lose() {
        Tunnel lost;
        synchronized (LOCK) {
            if (running == null) {
                return false;
            }
            lost = stopRunning();
        }
        lost.onStateChange(Tunnel.State.DOWN);
        return true;
    }

    private static Tunnel stopRunning() {
        Running stopped = running;
        stopped.advance(System.currentTimeMillis());
        lastTunnel = stopped.tunnel;
        lastRx = stopped.rx;
        lastTx = stopped.tx;
        running = null;
        return stopped.tunnel;
    }

    /** A tunnel that is up, and the protocol traffic it has exchanged so far. */
    private static final class Running {
        final Tunnel tunnel;
        final Config config;
        final long upSince;
        final List<Config.Peer> peers;
        /** Per peer: when its next handshake is due, and how many keepalives it has sent. */
        final long[] nextHandshake;
        final long[] keepalives;
        long rx;
        long tx;

        Running(Tunnel tunnel, Config config, long now) {
            this.tunnel = tunnel;
            this.config = config;
            this.upSince = now;
            this.peers = config.getPeers();
            this.nextHandshake = new long[peers.size()];
            this.keepalives = new long[peers.size()];
            java.util.Arrays.fill(nextHandshake, now);
            advance(now);
        }

        void advance(long now) {
            for (int i = 0; i < peers.size(); i++) {
                Config.Peer peer = peers.get(i);
                if (!peer.hasEndpoint()) {
                    continue;
                }
                while (nextHandshake[i] <= now) {
                    handshake();
                    nextHandshake[i] += REKEY_AFTER_MS;
                }
                int interval = peer.getPersistentKeepalive();
                if (interval > 0) {
                    long due = (now - upSince) / (interval * 1000L);
                    tx += (due - keepalives[i]) * KEEPALIVE_BYTES;
                    keepalives[i] = due;
                }
            }
        }

        private void handshake() {
            int min = config.getJunkPacketMinSize();
            int spread = config.getJunkPacketMaxSize() - min;
            for (int j = 0; j < config.getJunkPacketCount(); j++) {
                tx += min + (spread > 0 ? RANDOM.nextInt(spread + 1) : 0);
            }
            tx += INITIATION_BYTES + config.getInitPacketJunkSize();
            rx += RESPONSE_BYTES + config.getResponsePacketJunkSize();
        }
    }
}
