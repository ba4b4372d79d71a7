/*
 * Captures the eight arguments of ConnectButtonKt.ConnectButton and replays that call when invoked
 * with a Composer, in the form Compose uses to restart a composable. It keeps a ConnectionState
 * alongside a VpnConnectionState and forwards both in constructor order.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.vpn.VpnConnectionState;
import kotlin.Unit;

public final class StatusLambda implements Function2<Object, Object, Object> {
    public final ConnectionState state;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String label;
    public final VpnConnectionState info;
    public final float alpha;
    public final boolean visible;
    public final int changedFlags;
    public StatusLambda(ConnectionState state, boolean enabled, Function0 onClick, Modifier modifier, String label, VpnConnectionState info, float alpha, boolean visible, int changedFlags) {
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.label = label;
        this.info = info;
        this.alpha = alpha;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 forces the callee to run instead of skipping; e.g. captured flags 8 become 9
        // before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The final argument is always 0, not a captured value, so this wrapper never forwards a
        // second flag word.
        ConnectButtonKt.ConnectButton(state, enabled, onClick, modifier, label, info, alpha, visible, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
