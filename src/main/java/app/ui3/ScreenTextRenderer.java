package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.AppUiUtils;
import app.news.ui.VpnUiHelpers;
import kotlin.Unit;

/**
 * Recomposes an icon row with a title and subtitle; {@code actionKind} selects the composable.
 */
public final class ScreenTextRenderer implements Function2 {

    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final String title;
    public final String subtitle;
    public final int changedFlags;
    public final int actionKind;

    /**
     * Unlike most renderers in this package, the kind comes last in the argument list.
     */
    public ScreenTextRenderer(
            androidx.compose.ui.graphics.vector.ImageVector icon,
            String title,
            String subtitle,
            int changedFlags,
            int actionKind) {
        this.actionKind = actionKind;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        // Every kind draws the one info row, InfoRow. Both get the same icon,
        // title, subtitle, and flags with bit 0 set.
        switch (actionKind) {
            case 0: {

                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                VpnUiHelpers.InfoRow(this.icon, this.title, this.subtitle, composer2, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {

                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                VpnUiHelpers.InfoRow(this.icon, this.title, this.subtitle, composer2, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
