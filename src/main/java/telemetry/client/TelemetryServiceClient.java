package telemetry.client;

import D1.g_2;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import m2.k_2;

/**
 * The service descriptor string in n() and q() must stay identical, or binding and proxying
 * disagree.
 */
public final class TelemetryServiceClient extends com.google.android.gms.common.internal.a_2 {
    public final o2.d_2 clientSettings;

    public TelemetryServiceClient(Context context, Looper looper, g_2 fontListHolder, o2.d_2 clientSettings, k_2 connectionCallbacks, k_2 connectionCallbacks2) {
        super(context, looper, 270, fontListHolder, connectionCallbacks, connectionCallbacks2);
        this.clientSettings = clientSettings;
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final int k() {
        return 203400000;
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final IInterface n(IBinder iBinder) {
        q2.a_2 proxy;
        // A null binder yields a null interface instead of a proxy.
        if (iBinder == null) {
            proxy = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // Reuse an in-process implementation when the binder offers one; otherwise wrap the
            // remote binder under the same descriptor.
            proxy = queryLocalInterface instanceof q2.a_2 ? (q2.a_2) queryLocalInterface
                    : new q2.a_2(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
        }
        return proxy;
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final Feature[] o() {
        return z2.b_2.b;
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final Bundle p() {
        // getClass() only forces a null check on clientSettings; the returned bundle is always
        // empty.
        this.clientSettings.getClass();
        return new Bundle();
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final String q() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final String r() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override // com.google.android.gms.common.internal.a_2
    public final boolean s() {
        return true;
    }
}
