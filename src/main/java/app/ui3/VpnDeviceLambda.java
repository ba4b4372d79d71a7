/*
 * Holds a VpnDeviceDto, two booleans, a callback and a flag word, and on invoke forwards them with
 * the composer to VpnUiHelpers.DeviceCard, returning Unit.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.VpnUiHelpers;
import com.fenremex.vpn.data.VpnDeviceDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VpnDeviceLambda implements Function2 {
    public final VpnDeviceDto vpnDevice;
    public final boolean isCurrent;
    public final boolean isRevocable;
    public final Function0 onRevoke;
    public final int changedFlags;

    /**
     * actionFunction is stored as onRevoke. isCurrent and isRevocable are adjacent booleans, so
     * swapping them at a call site still compiles.
     */
    public VpnDeviceLambda(VpnDeviceDto vpnDeviceDto, boolean isCurrent, boolean isRevocable,
                           Function0 actionFunction, int changedFlags) {
        this.vpnDevice = vpnDeviceDto;
        this.isCurrent = isCurrent;
        this.isRevocable = isRevocable;
        this.onRevoke = actionFunction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();

        // Example: a stored changedFlags of 6 goes into updateChangedFlags as 7.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        // The callback is only passed along here and is never invoked by this class.
        VpnUiHelpers.DeviceCard(
                this.vpnDevice, this.isCurrent, this.isRevocable,
                this.onRevoke, composer, changed
        );
        return Unit.INSTANCE;
    }
}
