/*
 * Captures a VpnConnectionState, a progress float, a modifier and a changed mask, and replays
 * ConnectButtonKt.StepProgress with them when invoked with a Composer and an Integer. The Integer
 * is only type-checked, and the forwarded mask is changed with bit 0 set.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.vpn.VpnConnectionState;
import kotlin.Unit;

public final class UpdatingComposableAction implements Function2<Object, Object, Object> {
    public final VpnConnectionState state;
    public final float progress;
    public final Modifier modifier;
    public final int changed;

    public UpdatingComposableAction(VpnConnectionState state, float progress, Modifier modifier, int changed) {
        this.state = state;
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, changed 2 is passed as updateChangedFlags(3).
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The trailing 0 is a constant; this class has no second mask to forward.
        ConnectButtonKt.StepProgress(this.state, this.progress, this.modifier, composer, i, 0);
        return Unit.INSTANCE;
    }
}
