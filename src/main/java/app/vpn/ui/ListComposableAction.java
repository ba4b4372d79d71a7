/*
 * Holds a title, a subtitle, two booleans, an item list and two callbacks, and replays f0_2.a with
 * them when invoked with a Composer and an Integer. The Integer is only type-checked. The
 * forwarded mask is flags with bit 0 set, through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import java.util.ArrayList;
import kotlin.Unit;

public final class ListComposableAction implements Function2<Object, Object, Object> {
    public final String title;
    public final String subtitle;
    public final boolean expanded;
    public final boolean visible;
    /**
     * The constructor keeps this ArrayList reference without copying it, so changes the caller
     * makes to the list later are seen on the next invoke.
     */
    public final ArrayList items;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final int flags;

    public ListComposableAction(String title, String subtitle, boolean expanded, boolean visible, ArrayList items, Function1 onSelect, Function0 onBack, int flags) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set first, so flags 4 is passed as updateChangedFlags(5).
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String title = this.title;
        ArrayList items = this.items;
        Function1 onSelect = this.onSelect;
        Function0 onBack = this.onBack;
        // Arguments follow constructor order, then the composer and the adjusted mask.
        f0_2.a(title, this.subtitle, this.expanded, this.visible, items, onSelect, onBack, composer, i);
        return Unit.INSTANCE;
    }
}
