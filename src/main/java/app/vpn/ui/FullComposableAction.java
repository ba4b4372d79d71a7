package app.vpn.ui;

import I3.a_2;
import I3.c_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.vpn.LocationItem;
import app.vpn.RegionLayout;
import app.vpn.ServerGrouping;
import app.vpn.VpnProtocol;
import app.vpn.VpnServerOption;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import v3.y_2;

/** Composable action that forwards all of its parameters to the wrapped content. */
public final class FullComposableAction implements e_2 {
    public final LocationItem location;
    public final VpnProtocol protocol;
    public final boolean compact;
    public final a_2 onAction;
    public final c_2 onSelect;
    public final o_2 modifier;
    public final VpnServerOption server;
    public final boolean selected;
    public final RegionLayout layout;
    public final ServerGrouping grouping;
    public final String label;
    public final int flags;
    public final int extra;

    public FullComposableAction(LocationItem location, VpnProtocol protocol, boolean compact, a_2 onAction, c_2 onSelect, o_2 modifier, VpnServerOption server, boolean selected, RegionLayout layout, ServerGrouping grouping, String label, int flags, int extra) {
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

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // flags gets bit 0 forced on, but extra goes through d_2.X as is. Flags of 2 and 2 are
        // passed as d_2.X(3) and d_2.X(2).
        int i = d_2.X(this.flags | 1);
        int extraFlags = d_2.X(this.extra);
        // Fields go out in constructor order, followed by composer and both derived flag values.
        f0_2.l(this.location, this.protocol, this.compact, this.onAction, this.onSelect, this.modifier, this.server, this.selected, this.layout, this.grouping, this.label, composer, i, extraFlags);
        return y_2.a;
    }
}
