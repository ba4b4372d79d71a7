/*
 * Captures three connection booleans, a modifier and a changed mask, and replays
 * VpnUiHelpers.ConnectionStatusPill with them when invoked with a Composer and an Integer. The
 * Integer is only type-checked, and the mask forwarded is flags with bit 0 set, passed through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.news.ui.VpnUiHelpers;
import kotlin.Unit;

public final class FlagsComposableAction implements Function2<Object, Object, Object> {
    public final boolean isOnline;
    public final boolean isConnecting;
    public final boolean isIdle;
    public final Modifier modifier;
    public final int flags;

    public FlagsComposableAction(boolean isOnline, boolean isConnecting, boolean isIdle, Modifier modifier, int flags) {
        this.isOnline = isOnline;
        this.isConnecting = isConnecting;
        this.isIdle = isIdle;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags 0 becomes updateChangedFlags(1). flags 7 already has bit 0 set and stays 7 going
        // in.
        int combinedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean isIdle = this.isIdle;
        Modifier modifier = this.modifier;
        // The booleans keep their constructor order: isOnline, isConnecting, isIdle, then the
        // modifier.
        VpnUiHelpers.ConnectionStatusPill(this.isOnline, this.isConnecting, isIdle, modifier, composer, combinedFlags);
        return Unit.INSTANCE;
    }
}
