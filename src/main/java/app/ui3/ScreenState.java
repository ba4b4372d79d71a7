package app.ui3;

import app.news.ui.VpnUiHelpers;
import app.vpn.LocationItem;
import app.vpn.RegionLayout;
import app.vpn.VpnProtocol;
import app.vpn.VpnServerOption;
import core.Unit;
import functions.ActionFunction;
import functions.EffectContent;
import functions.ValueCallback;
import java.util.List;
import java.util.Map;
import java.util.Set;
import runtime.ComposeUpdater;
import runtime.Composer2;
import ui.Modifier;

/**
 * Replays VpnUiHelpers.ServerSelectionScreen with nineteen captured arguments and two flag words.
 */
public final class ScreenState implements EffectContent {
    public final LocationItem $prefs;
    public final RegionLayout $config;
    public final boolean $settings;
    public final List $apiService;
    public final List $items;
    public final ValueCallback $status;
    public final Map $error;
    public final Set $viewModel;
    public final VpnProtocol $modifier;
    public final boolean $visible;
    public final boolean $enabled;
    public final boolean $selectedId;
    public final ValueCallback $viewType;
    public final ValueCallback $loadState;
    public final ActionFunction $modifierType;
    public final ActionFunction $selectedItem;
    public final VpnServerOption $canSwipeBack;
    public final boolean $canSwipeForward;
    public final Modifier $parentPath;
    public final int $$changed;
    public final int $$changed1;

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer2 $composer = (Composer2)composer;
        ((Integer)flags).intValue();
        // Only the first flag word gets bit 0. The second passes through updateChangedFlags as
        // captured. The flags argument is only unboxed.
        int $changed = ComposeUpdater.updateChangedFlags($$changed | 1);
        int $changed1 = ComposeUpdater.updateChangedFlags($$changed1);
        boolean canSwipeForward = $canSwipeForward;
        Modifier parentPath = $parentPath;
        // Argument order must match the constructor's. Runs of booleans, ValueCallbacks and
        // ActionFunctions share types, so a swap would compile and pass wrong values.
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
     * Parameter order is the call order above, with both flag words last.
     */
    public ScreenState(LocationItem prefs, RegionLayout config, boolean settings, List apiService, List items, ValueCallback status, Map error, Set viewModel, VpnProtocol modifier, boolean visible, boolean enabled, boolean selectedId, ValueCallback viewType, ValueCallback loadState, ActionFunction modifierType, ActionFunction selectedItem, VpnServerOption canSwipeBack, boolean canSwipeForward, Modifier parentPath, int changed, int changed1) {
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
