/*
 * Restart lambda for the server list screen. It holds thirteen captured values: the screen data,
 * the enabled state, three callbacks, a Modifier and two changed-flag words. Each invoke passes
 * them in constructor order to AppUiHelpers.ServerListScreen with the current Composer. Only the
 * two flag words are transformed on the way.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.AppUiHelpers;
import app.vpn.LocationItem;
import app.vpn.RegionLayout;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import ui.Modifier;

/**
 * Recomposes the server list screen with the captured state and callbacks.
 */
public final class ListScreenRenderer implements Function2 {

    public final LocationItem settings;
    public final RegionLayout config;
    public final Map labels;
    public final Set visibleKeys;
    public final List items;
    public final List sections;
    public final boolean enabled;
    public final Function1 onPrimaryClick;
    public final Function1 onSecondaryClick;
    public final Function0 onSelect;
    public final Modifier store;
    /**
     * Compose packs a few bits per parameter into each changed int, so this long parameter list
     * needs a second word that continues the first.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public ListScreenRenderer(
            LocationItem settings,
            RegionLayout config,
            Map labels,
            Set visibleKeys,
            List items,
            List sections,
            boolean enabled,
            Function1 onPrimaryClick,
            Function1 onSecondaryClick,
            Function0 onSelect,
            Modifier store,
            int changedFlags,
            int changedFlags2) {
        this.settings = settings;
        this.config = config;
        this.labels = labels;
        this.visibleKeys = visibleKeys;
        this.items = items;
        this.sections = sections;
        this.enabled = enabled;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.onSelect = onSelect;
        this.store = store;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).getClass();
        // Only the first word gets bit 0 ORed in; the second word goes through updateChangedFlags
        // unmodified. For example, captured 4 and 8 become updateChangedFlags(5) and
        // updateChangedFlags(8).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);

        // These locals only carry the last two captured values into the call; they are not
        // altered.
        Function0 onSelect = this.onSelect;
        Modifier store = this.store;

        AppUiHelpers.ServerListScreen(this.settings, this.config, this.labels,
                this.visibleKeys, this.items, this.sections, this.enabled,
                this.onPrimaryClick, this.onSecondaryClick, onSelect, store,
                composer2, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
