// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn), which can't be had here.
// Written from the app's calls only: a small working model of the device side, no real networking.
package de.blinkt.openvpn.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Tells the running connection when the device loses or regains its network. The service
 * registers it (see {@link OpenVPNService#replaceDeviceStateReceiver}).
 */
public class DeviceStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            OpenVPNService.networkChanged(!intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        }
    }
}
