package app.vpn.ui;

import I3.a_2;
import I3.c_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import java.util.ArrayList;
import v3.y_2;

/**
 * Replays f0_2.a with the captured list screen arguments.
 */
public final class ListComposableAction implements e_2 {
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final boolean visible;
    /**
     * The constructor keeps the caller's ArrayList itself, so later changes to that list show up
     * when i runs.
     */
    public final ArrayList items;
    public final c_2 onSelect;
    public final a_2 onBack;
    public final int flags;

    public ListComposableAction(String title, String subtitle, boolean expanded, boolean visible, ArrayList items, c_2 onSelect, a_2 onBack, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.expanded = expanded;
        this.visible = visible;
        this.items = items;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // flags gets bit 0 set before d_2.X, so 2 is passed as 3.
        int i = d_2.X(this.flags | 1);
        String title = this.title;
        ArrayList items = this.items;
        c_2 onSelect = this.onSelect;
        a_2 onBack = this.onBack;
        f0_2.a(title, this.subtitle, this.expanded, this.visible, items, onSelect, onBack, composer, i);
        return y_2.a;
    }
}
