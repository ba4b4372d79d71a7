/*
 * Restart lambda for AppUiUtils.ProtocolPanel that replays three display booleans, a LocationItem
 * and a VpnProtocol with the current Composer. It takes the same inputs as ScreenContentRenderer
 * minus the ServerStatusViewModel.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.vpn.LocationItem;
import app.vpn.VpnProtocol;
import app.news.ui.AppUiUtils;
import kotlin.Unit;

/**
 * Recomposes {@code ProtocolPanel} with the captured state.
 */
public final class ScreenStateRenderer implements Function2 {

    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean compact;
    public final LocationItem screenState;
    public final VpnProtocol screenConfig;
    public final int changedFlags;

    public ScreenStateRenderer(
            boolean showHeader,
            boolean showFooter,
            boolean compact,
            LocationItem screenState,
            VpnProtocol screenConfig,
            int changedFlags) {
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.compact = compact;
        this.screenState = screenState;
        this.screenConfig = screenConfig;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        // Flag handling matches the other renderers: bit 0 is ORed in, then updateChangedFlags
        // runs. For example, a captured 6 becomes updateChangedFlags(7).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppUiUtils.ProtocolPanel(this.showHeader, this.showFooter, this.compact,
                this.screenState, this.screenConfig, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
