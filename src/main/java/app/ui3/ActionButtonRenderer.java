/*
 * Restart lambda for a server option row. The constructor captures the option, the label resource,
 * the enabled and outlined states, the click callback and the caller's changed flags. Each invoke
 * replays them into AppUiHelpers.ServerOptionRow with the Composer it is given. Because every
 * field is final, each recomposition of this scope draws the row from the same inputs.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.AppUiHelpers;
import app.vpn.VpnServerOption;

/**
 * Recomposes a server option row with its click action.
 */
public final class ActionButtonRenderer
        implements Function2 {
    public final VpnServerOption server;

    public final int labelRes;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean outlined;

    public final int changedFlags;

    public ActionButtonRenderer(
            VpnServerOption server,
            int labelRes,
            boolean enabled,
            Function0 onClick,
            boolean outlined,
            int changedFlags) {
        this.server = server;

        this.labelRes = labelRes;
        this.enabled = enabled;
        this.onClick = onClick;
        this.outlined = outlined;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer arrives untyped through Function2. The second argument is only cast to
        // Number and its value is dropped, because the flags come from the captured field instead.
        Composer composer2 =
                (Composer) obj;

        ((Number) obj2).intValue();

        // Bit 0 is ORed in before updateChangedFlags, so the restarted call recomposes rather than
        // skips. For example, a captured value of 6 becomes updateChangedFlags(7).
        int changedFlags =
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        AppUiHelpers
                .ServerOptionRow(
                        this.server,
                        this.labelRes,
                        this.enabled,
                        this.onClick,
                        this.outlined,
                        composer2,
                        changedFlags);
        return kotlin.Unit.INSTANCE;
    }

}
