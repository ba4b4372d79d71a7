/*
 * On invoke with a Composer and an Integer, forwards the captured label, action, modifier and
 * booleans to s0_2.PrimaryButton in constructor order. The Integer is only type-checked. The first
 * mask gets bit 0 set and passes through RecomposeScopeImplKt.updateChangedFlags, and the second
 * goes through as stored.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import kotlin.Unit;

/**
 * Captures the label, action, modifier and two booleans for replaying s0_2.PrimaryButton.
 */
public final class StyledComposableAction implements Function2 {
    public final String label;
    public final Function0 action;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    /**
     * First mask; bit 0 is set on each invoke, and the stored value itself never changes.
     */
    public final int flags;
    public final int extra;

    /**
     * Stores every value as given, without null checks.
     */
    public StyledComposableAction(String label, Function0 action, Modifier modifier, boolean enabled, boolean selected, int flags, int extra) {
        this.label = label;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags becomes flags | 1 before updateChangedFlags, so 8 is passed as 9. extra is forwarded without
        // change.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        boolean selected = this.selected;
        int extra = this.extra;
        // The composer comes after the two booleans, followed by the adjusted flags and then
        // extra.
        s0_2.PrimaryButton(this.label, this.action, this.modifier, this.enabled, selected, composer, i, extra);
        return Unit.INSTANCE;
    }
}
