package app.vpn.ui;

import I3.a_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import m0.f_2;
import v3.y_2;

/**
 * Replays r0_2.C with all seven captured values, passed by position in declared order.
 */
public final class ProtoBlockLambda4 implements e_2 {
    public final f_2 title;
    public final String label;
    public final a_2 icon;
    public final o_2 modifier;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;
    public final int changedFlags2;
    public ProtoBlockLambda4(f_2 title, String label, a_2 icon, o_2 modifier, String subtitle, boolean enabled, boolean selected, int changedFlags, int changedFlags2) {
        this.title = title;
        this.label = label;
        this.icon = icon;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        int changed = d_2.X(changedFlags | 1);
        // Only the first flag word gets bit 0 and goes through X; changedFlags2 is passed as
        // stored. For example, 2 and 2 arrive as X(3) and 2.
        r0_2.C(title, label, icon, modifier, subtitle, enabled, selected, composer, changed, changedFlags2);
        return y_2.a;
    }
}
