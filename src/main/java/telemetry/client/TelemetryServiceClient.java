/*
 * Google Play services client for the client telemetry service, built on GmsClient. GmsClient
 * calls its overrides to get the start action and descriptor used to bind, then calls
 * createServiceInterface to wrap the binder it receives. The constructor passes the looper,
 * ClientSettings and both callbacks to GmsClient with the fixed value 270 and keeps the
 * TelemetryLoggingOptions. Within this class those options are read only when the service request
 * extras are built.
 */
package telemetry.client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * The service descriptor string in createServiceInterface() and getServiceDescriptor() must stay identical, or binding and proxying
 * disagree.
 */
public final class TelemetryServiceClient extends GmsClient<IInterface> {
    /**
     * Set once in the constructor; within this class only getGetServiceRequestExtraArgs reads it.
     */
    public final TelemetryLoggingOptions clientSettings;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings fontListHolder, TelemetryLoggingOptions clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionCallbacks2) {
        // The ClientSettings argument, named fontListHolder, and both callbacks pass unchanged to
        // GmsClient along with the constant 270.
        super(context, looper, 270, fontListHolder, connectionCallbacks, connectionCallbacks2);
        this.clientSettings = clientSettings;
    }

    @Override // GmsClient
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override // GmsClient
    public final IInterface createServiceInterface(IBinder iBinder) {
        com.google.android.gms.internal.base.zaa proxy;
        // A null binder gives a null interface rather than a proxy wrapped around nothing.
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // A binder that is local to the process and already a zaa is reused as is; any other
            // binder is wrapped in a new anonymous zaa under the same descriptor string.
            proxy = queryLocalInterface instanceof com.google.android.gms.internal.base.zaa ? (com.google.android.gms.internal.base.zaa) queryLocalInterface
                    : new com.google.android.gms.internal.base.zaa(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService") {};
        }
        return proxy;
    }

    @Override // GmsClient
    public final Feature[] getApiFeatures() {
        return com.google.android.gms.internal.base.zad.zab;
    }

    @Override // GmsClient
    public final Bundle getGetServiceRequestExtraArgs() {
        // getClass() only makes a null clientSettings fail with NullPointerException; the returned
        // Bundle is always empty.
        this.clientSettings.getClass();
        return new Bundle();
    }

    @Override // GmsClient
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // GmsClient
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // GmsClient
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
