// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn), which can't be had here.
// Written from the app's calls only: a small working model of the device side, no real networking.
package de.blinkt.openvpn.core;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import de.blinkt.openvpn.VpnProfile;

/**
 * The service that runs the OpenVPN connection. One connection runs per process, on its own
 * thread, and reports each step through {@link OpenVpnStatusBridge} to {@link VpnStatus}:
 * CONNECTING and WAIT (no reply from the server yet), AUTH, GET_CONFIG and ASSIGN_IP (the server
 * replied), CONNECTED; NOPROCESS once it has ended. A profile that needs a user name and password
 * but carries none ends on AUTH_FAILED. Without a network it reports NONETWORK and waits, and it
 * connects again when the network returns. Nothing is sent: the steps are the model's, not a
 * server's answers.
 *
 * <p>Bound with the action "de.blinkt.openvpn.START_SERVICE", it returns a {@link LocalBinder},
 * through which the connection can be stopped.
 */
public class OpenVPNService extends Service {
    static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";
    /** How long each connect step takes in the model. */
    private static final long STEP_MS = 150L;

    private static final Object LOCK = new Object();
    private static Connection connection;
    private static boolean networkAvailable = true;
    /** Counts network changes, so a waiting connection can tell that one happened. */
    private static int networkChanges;

    private DeviceStateReceiver deviceStateReceiver;

    public final class LocalBinder extends Binder {
        public OpenVPNService getService() {
            return OpenVPNService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return intent != null && START_SERVICE.equals(intent.getAction()) ? new LocalBinder() : null;
    }

    @Override
    public void onDestroy() {
        if (deviceStateReceiver != null) {
            unregisterReceiver(deviceStateReceiver);
            deviceStateReceiver = null;
        }
        super.onDestroy();
    }

    /** Stops the running connection and waits for it to end. False when none was running. */
    public boolean stopVPN() {
        return stopRunning();
    }

    /**
     * Puts newReceiver in place of oldReceiver as the service's listener for network changes.
     */
    public static void replaceDeviceStateReceiver(OpenVPNService service, DeviceStateReceiver oldReceiver,
                                                  DeviceStateReceiver newReceiver) {
        if (oldReceiver != null) {
            service.unregisterReceiver(oldReceiver);
        }
        if (newReceiver != null) {
            service.registerReceiver(newReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                    Context.RECEIVER_NOT_EXPORTED);
        }
        service.deviceStateReceiver = newReceiver;
    }

    /**
     * The device loses the running connection (its process ended): it stops and reports NOPROCESS,
     * as the engine does. False when none was running.
     */
    public static boolean lose() {
        return stopRunning();
    }

    static void startConnection(VpnProfile profile, String startReason, boolean replaceRunning) {
        synchronized (LOCK) {
            if (connection != null && !replaceRunning) {
                throw new IllegalStateException("A VPN connection is already running");
            }
        }
        // The old connection has reported NOPROCESS before the new one reports anything.
        stopRunning();
        synchronized (LOCK) {
            connection = new Connection(profile, startReason);
            connection.thread.start();
        }
    }

    static void networkChanged(boolean available) {
        synchronized (LOCK) {
            if (networkAvailable != available) {
                networkAvailable = available;
                networkChanges++;
                LOCK.notifyAll();
            }
        }
    }

    private static boolean stopRunning() {
        Connection running;
        synchronized (LOCK) {
            running = connection;
            if (running == null) {
                return false;
            }
            running.stopped = true;
            LOCK.notifyAll();
        }
        if (Thread.currentThread() != running.thread) {
            try {
                running.thread.join(2_000L);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return true;
    }

    private static final class Connection implements Runnable {
        final VpnProfile profile;
        final String startReason;
        final Thread thread = new Thread(this, "OpenVPNConnection");
        /** Guarded by LOCK. */
        boolean stopped;

        Connection(VpnProfile profile, String startReason) {
            this.profile = profile;
            this.startReason = startReason;
        }

        @Override
        public void run() {
            boolean authFailed = false;
            String server = profile.mRemoteHost + ":" + profile.mRemotePort + (profile.mUseTcp ? "/tcp" : "/udp");
            try {
                OpenVpnStatusBridge.reportProfile(profile.mUuid);
                while (true) {
                    int changes;
                    boolean available;
                    synchronized (LOCK) {
                        if (stopped) {
                            return;
                        }
                        changes = networkChanges;
                        available = networkAvailable;
                    }
                    if (!available) {
                        OpenVpnStatusBridge.report("NONETWORK", "Waiting for a usable network", 0,
                                ConnectionStatus.LEVEL_NONETWORK);
                        synchronized (LOCK) {
                            waitForChange(changes, Long.MAX_VALUE);
                        }
                        continue;
                    }
                    String started = startReason != null ? " (started by " + startReason + ")" : "";
                    if (!step("CONNECTING", "Connecting to " + server + started, 10,
                            ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET, changes)
                            || !step("WAIT", "Waiting for the server's reply", 30,
                            ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET, changes)
                            || !step("AUTH", "Authenticating", 50,
                            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, changes)) {
                        continue;
                    }
                    if (profile.mAuthUserPass && (isEmpty(profile.mUsername) || isEmpty(profile.mPassword))) {
                        authFailed = true;
                        OpenVpnStatusBridge.report("AUTH_FAILED", "No user name and password to send", 0,
                                ConnectionStatus.LEVEL_AUTH_FAILED);
                        return;
                    }
                    if (!step("GET_CONFIG", "Getting the configuration", 70,
                            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, changes)
                            || !step("ASSIGN_IP", "Assigning the addresses", 90,
                            ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, changes)) {
                        continue;
                    }
                    OpenVpnStatusBridge.report("CONNECTED", "Connected to " + server, 100,
                            ConnectionStatus.LEVEL_CONNECTED);
                    synchronized (LOCK) {
                        waitForChange(changes, Long.MAX_VALUE);
                    }
                }
            } finally {
                synchronized (LOCK) {
                    if (connection == this) {
                        connection = null;
                    }
                }
                if (!authFailed) {
                    OpenVpnStatusBridge.report("NOPROCESS", "No process running", 0,
                            ConnectionStatus.LEVEL_NOTCONNECTED);
                }
            }
        }

        /** Reports the state and lets the step take its time. False if stopped or the network changed. */
        private boolean step(String state, String message, int progress, ConnectionStatus level, int changes) {
            OpenVpnStatusBridge.report(state, message, progress, level);
            synchronized (LOCK) {
                return waitForChange(changes, STEP_MS);
            }
        }

        /** Waits under LOCK; true if the time ran out with nothing changed. */
        private boolean waitForChange(int changes, long timeoutMs) {
            long deadline = timeoutMs == Long.MAX_VALUE ? Long.MAX_VALUE : System.currentTimeMillis() + timeoutMs;
            while (!stopped && networkChanges == changes) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    return true;
                }
                try {
                    LOCK.wait(deadline == Long.MAX_VALUE ? 0L : left);
                } catch (InterruptedException e) {
                    stopped = true;
                }
            }
            return false;
        }

        private static boolean isEmpty(String s) {
            return s == null || s.isEmpty();
        }
    }
}
