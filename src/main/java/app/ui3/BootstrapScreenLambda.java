/*
 * Captures twenty-five screen arguments and three flag words at construction and, on each invoke,
 * replays them into s0_2.HomeScreen with the composer passed in as the first argument. The fields
 * are public and final, and only the constructor writes them. Every call made through one instance
 * therefore sees the same values, and changing any argument means building a new instance. Besides
 * the stored values, the composer and the three flag words derived from the stored ones are the
 * only inputs that reach HomeScreen.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.vpn.LocationItem;
import app.vpn.RegionLayout;
import app.vpn.BrivoNoState;
import app.vpn.VpnConnectionState;
import app.vpn.VpnProtocol;
import app.vpn.VpnServerOption;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import com.fenremex.vpn.data.BootstrapResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * This class holds every argument for s0_2.HomeScreen, so the call can be repeated later with the same
 * values and with a composer supplied at invoke time.
 */
public final class BootstrapScreenLambda implements Function2 {
    public final BootstrapResponse bootstrapResponse;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean isOnline;
    public final String languageCode;
    public final LocationItem location;
    public final VpnProtocol protocol;
    public final Function0 onConnect;
    public final Function1 onServerSelected;
    public final Function0 onDisconnect;
    public final Function0 onRetry;
    public final Function0 onSettings;
    public final Function0 onSupport;
    public final Function0 onReferral;
    public final Function0 onAbout;
    public final VpnConnectionState connectionState;
    public final float speedScale;
    /**
     * A boxed Long, so it may hold null; it is handed to HomeScreen as is, with no unboxing here.
     */
    public final Long latencyMs;
    public final VpnServerOption selectedServer;
    public final boolean isVpnActive;
    public final boolean isBlocked;
    public final Function0 onAction;
    public final RegionLayout regionLayout;
    public final BrivoNoState serverRegion;
    public final String title;
    /**
     * The three flag words are stored raw; invoke derives the values actually passed on from them.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * The parameter order matches the field order and the HomeScreen argument order. Many
     * neighbours share a type (runs of booleans, seven Function0 callbacks in a row), so swapping
     * two of them at a call site still compiles and silently moves values, so keep the order when
     * adding or removing parameters.
     */
    public BootstrapScreenLambda(BootstrapResponse bootstrapResponse, boolean isLoading, boolean isRefreshing,
                                 boolean isOnline, String languageCode, LocationItem location, VpnProtocol protocol,
                                 Function0 onConnect, Function1 onServerSelected, Function0 onDisconnect,
                                 Function0 onRetry, Function0 onSettings, Function0 onSupport,
                                 Function0 onReferral, Function0 onAbout, VpnConnectionState connectionState,
                                 float speedScale, Long latencyMs, VpnServerOption selectedServer,
                                 boolean isVpnActive, boolean isBlocked, Function0 onAction,
                                 RegionLayout regionLayout, BrivoNoState serverRegion, String title,
                                 int changedFlags, int changedFlags1, int changedFlags2) {
        this.bootstrapResponse = bootstrapResponse;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.isOnline = isOnline;
        this.languageCode = languageCode;
        this.location = location;
        this.protocol = protocol;
        this.onConnect = onConnect;
        this.onServerSelected = onServerSelected;
        this.onDisconnect = onDisconnect;
        this.onRetry = onRetry;
        this.onSettings = onSettings;
        this.onSupport = onSupport;
        this.onReferral = onReferral;
        this.onAbout = onAbout;
        this.connectionState = connectionState;
        this.speedScale = speedScale;
        this.latencyMs = latencyMs;
        this.selectedServer = selectedServer;
        this.isVpnActive = isVpnActive;
        this.isBlocked = isBlocked;
        this.onAction = onAction;
        this.regionLayout = regionLayout;
        this.serverRegion = serverRegion;
        this.title = title;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only cast and checked. A null or non-Integer value throws before
        // s0_2.HomeScreen is reached.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // Only the first flag word gets its lowest bit set. The other two pass through
        // updateChangedFlags as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Example: a stored changedFlags1 of 6 reaches updateChangedFlags as 6, while a stored
        // changedFlags of 6 goes in as 7.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);

        // The arguments follow the field order, with the composer inserted right after title and
        // the three derived flag words last; whatever HomeScreen returns is discarded.
        s0_2.HomeScreen(
                this.bootstrapResponse, this.isLoading, this.isRefreshing, this.isOnline,
                this.languageCode, this.location, this.protocol,
                this.onConnect, this.onServerSelected, this.onDisconnect,
                this.onRetry, this.onSettings, this.onSupport, this.onReferral, this.onAbout,
                this.connectionState, this.speedScale, this.latencyMs,
                this.selectedServer, this.isVpnActive, this.isBlocked,
                this.onAction, this.regionLayout,
                this.serverRegion, this.title, composer,
                changed, changed1, changed2
        );
        // Unit is returned whatever HomeScreen did, so the lambda yields Unit like a Kotlin
        // function with no result.
        return Unit.INSTANCE;
    }
}
