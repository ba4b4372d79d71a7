/*
 * Restart lambda for AppUiUtils.ProtocolSelectionPanel. Each invoke replays, unchanged and in the
 * same order, the three display booleans, the LocationItem, the VpnProtocol and the
 * ServerStatusViewModel captured at construction, along with the Composer from that invoke.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.checkout.ServerStatusViewModel;
import app.news.ui.AppUiUtils;
import app.vpn.LocationItem;
import app.vpn.VpnProtocol;
import kotlin.Unit;

/**
 * Recomposes {@code ProtocolSelectionPanel} with the captured state and view model.
 */
public final class ScreenContentRenderer implements Function2 {

    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean compact;
    public final LocationItem screenState;
    public final VpnProtocol screenConfig;
    /**
     * This class only holds the reference; the same view model instance reaches the panel on every
     * recomposition.
     */
    public final ServerStatusViewModel viewModel;
    public final int changedFlags;

    public ScreenContentRenderer(
            boolean showHeader,
            boolean showFooter,
            boolean compact,
            LocationItem screenState,
            VpnProtocol screenConfig,
            ServerStatusViewModel viewModel,
            int changedFlags) {
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.compact = compact;
        this.screenState = screenState;
        this.screenConfig = screenConfig;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is ORed into the captured flags before updateChangedFlags so the restarted call
        // recomposes; for example, 0 becomes updateChangedFlags(1).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppUiUtils.ProtocolSelectionPanel(this.showHeader, this.showFooter,
                this.compact, this.screenState, this.screenConfig, this.viewModel,
                composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
