/*
 * Restart lambda for AppUiHelpers.ServerItem. The constructor's parameters are in the same order
 * as the ServerItem call: name, subtitle, detail, rank, selected, click callback, Modifier, level,
 * enabled and highlighted. Each invoke therefore replays them one to one with the current Composer
 * and the two captured flag words.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.AppUiHelpers;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Recomposes a server item row with the captured details.
 */
public final class ServerItemRenderer implements Function2 {

    public final String name;
    public final String subtitle;
    public final String detail;
    public final int rank;
    public final boolean selected;
    public final boolean enabled;
    public final int level;
    public final Function0 onClick;
    public final Modifier store;
    public final boolean highlighted;
    public final int changedFlags;
    /**
     * Second changed-flags word, which covers the parameters that do not fit in the first.
     */
    public final int changedFlags2;

    public ServerItemRenderer(
            String name,
            String subtitle,
            String detail,
            int rank,
            boolean selected,
            Function0 onClick,
            Modifier store,
            int level,
            boolean enabled,
            boolean highlighted,
            int changedFlags,
            int changedFlags2) {
        this.name = name;
        this.subtitle = subtitle;
        this.detail = detail;
        this.rank = rank;
        this.selected = selected;
        this.onClick = onClick;
        this.store = store;
        this.level = level;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).getClass();
        // Only the first word gets bit 0 and updateChangedFlags; changedFlags2 is forwarded
        // exactly as captured. For example, captured 3 and 4 reach ServerItem as
        // updateChangedFlags(3) and 4.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        boolean highlighted = this.highlighted;
        int changedFlags2 = this.changedFlags2;

        AppUiHelpers.ServerItem(this.name, this.subtitle, this.detail,
                this.rank, this.selected, this.onClick, this.store, this.level,
                this.enabled, highlighted, composer2, updatedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
