/*
 * Restart lambda for the server selection screen. It keeps every argument of one
 * VpnUiHelpers.ServerSelectionScreen call and repeats that call with the same values when invoked.
 * The fields hold the location, region layout, lists, map, set, protocol, server option, callbacks
 * and modifier in the call's order, plus two words of changed flags.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import app.news.ui.VpnUiHelpers;
import app.vpn.LocationItem;
import app.vpn.RegionLayout;
import app.vpn.VpnProtocol;
import app.vpn.VpnServerOption;
import kotlin.Unit;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ScreenState implements Function2 {
    public final LocationItem $prefs;
    public final RegionLayout $config;
    public final boolean $settings;
    public final List $apiService;
    public final List $items;
    public final Function1 $status;
    public final Map $error;
    public final Set $viewModel;
    public final VpnProtocol $modifier;
    public final boolean $visible;
    public final boolean $enabled;
    public final boolean $selectedId;
    public final Function1 $viewType;
    public final Function1 $loadState;
    public final Function0 $modifierType;
    public final Function0 $selectedItem;
    public final VpnServerOption $canSwipeBack;
    public final boolean $canSwipeForward;
    public final Modifier $parentPath;
    /**
     * First changed-flags word. invoke sets its bit 0 before normalizing it.
     */
    public final int $$changed;
    /**
     * Second changed-flags word. It is normalized with bit 0 left as captured.
     */
    public final int $$changed1;

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer)composer;
        ((Integer)flags).intValue();
        int $changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags($$changed1);
        // These two fields are read into locals first, which passes the same values as reading the
        // fields directly.
        boolean canSwipeForward = $canSwipeForward;
        Modifier parentPath = $parentPath;
        // Arguments go in the same order as the constructor parameters, so adding or moving one
        // means changing the field, the constructor and this call together.
        VpnUiHelpers.ServerSelectionScreen(
            $prefs,
            $config,
            $settings,
            $apiService,
            $items,
            $status,
            $error,
            $viewModel,
            $modifier,
            $visible,
            $enabled,
            $selectedId,
            $viewType,
            $loadState,
            $modifierType,
            $selectedItem,
            $canSwipeBack,
            canSwipeForward,
            parentPath,
            $composer,
            $changed,
            $changed1
        );
        return Unit.INSTANCE;
    }

    /**
     * Each parameter is stored as given with no null checks, so any null reaches
     * ServerSelectionScreen unchanged.
     */
    public ScreenState(LocationItem prefs, RegionLayout config, boolean settings, List apiService, List items, Function1 status, Map error, Set viewModel, VpnProtocol modifier, boolean visible, boolean enabled, boolean selectedId, Function1 viewType, Function1 loadState, Function0 modifierType, Function0 selectedItem, VpnServerOption canSwipeBack, boolean canSwipeForward, Modifier parentPath, int changed, int changed1) {
        this.$prefs = prefs;
        this.$config = config;
        this.$settings = settings;
        this.$apiService = apiService;
        this.$items = items;
        this.$status = status;
        this.$error = error;
        this.$viewModel = viewModel;
        this.$modifier = modifier;
        this.$visible = visible;
        this.$enabled = enabled;
        this.$selectedId = selectedId;
        this.$viewType = viewType;
        this.$loadState = loadState;
        this.$modifierType = modifierType;
        this.$selectedItem = selectedItem;
        this.$canSwipeBack = canSwipeBack;
        this.$canSwipeForward = canSwipeForward;
        this.$parentPath = parentPath;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }
}
