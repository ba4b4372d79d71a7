/*
 * Captures every argument ServerSelectorKt.ServerSelector takes, plus two changed masks, and
 * replays that call on invoke with a Composer and an Integer. Values are stored as given and
 * passed on in the order the constructor received them. Only the first mask gets bit 0 set before
 * both masks go through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.vpn.LocationItem;
import app.vpn.RegionLayout;
import app.vpn.BrivoNoState;
import app.vpn.VpnProtocol;
import app.vpn.VpnServerOption;
import app.ui.ServerSelectorKt;
import kotlin.Unit;

/** Composable action that forwards all of its parameters to the wrapped content. */
public final class FullComposableAction implements Function2<Object, Object, Object> {
    public final LocationItem location;
    public final VpnProtocol protocol;
    public final boolean compact;
    public final Function0 onAction;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final VpnServerOption server;
    public final boolean selected;
    public final RegionLayout layout;
    public final BrivoNoState grouping;
    public final String label;
    /**
     * First changed mask; invoke sets its bit 0 before forwarding.
     */
    public final int flags;
    /**
     * Second mask; it goes through updateChangedFlags without bit 0 being added.
     */
    public final int extra;

    /**
     * Stores all thirteen values one-to-one. No argument is checked for null here, so whatever the
     * caller passes reaches ServerSelector.
     */
    public FullComposableAction(LocationItem location, VpnProtocol protocol, boolean compact, Function0 onAction, Function1 onSelect, Modifier modifier, VpnServerOption server, boolean selected, RegionLayout layout, BrivoNoState grouping, String label, int flags, int extra) {
        this.location = location;
        this.protocol = protocol;
        this.compact = compact;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.server = server;
        this.selected = selected;
        this.layout = layout;
        this.grouping = grouping;
        this.label = label;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * changedArg must be an Integer, and its value is not used.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags gets bit 0 forced on, but extra goes through d_2.X as is. Flags of 2 and 2 are
        // passed as RecomposeScopeImplKt.updateChangedFlags(3) and RecomposeScopeImplKt.updateChangedFlags(2).
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // With extra 6 this passes updateChangedFlags(6), while flags 6 becomes
        // updateChangedFlags(7).
        int extraFlags = RecomposeScopeImplKt.updateChangedFlags(this.extra);
        // The composer comes after label, followed by the adjusted first mask and then the second.
        ServerSelectorKt.ServerSelector(this.location, this.protocol, this.compact, this.onAction, this.onSelect, this.modifier, this.server, this.selected, this.layout, this.grouping, this.label, composer, i, extraFlags);
        return Unit.INSTANCE;
    }
}
