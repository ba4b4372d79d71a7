/*
 * Replays one of three composable calls chosen by kind, from a captured String, two Object slots,
 * a boolean and two int masks. Kind 0 goes to s0_2.SecondaryButton and kind 1 to
 * AppUiHelpers.NewsTabItem; any other kind reaches r0_2.j. The two masks swap roles in kind 1.
 * There, extra is the one that gets bit 0 and updateChangedFlags, while flags is forwarded as
 * stored. In the other kinds it is the reverse.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.news.ui.AppUiHelpers;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import kotlin.Unit;

public final class TextComposableAction implements Function2<Object, Object, Object> {
    public final int kind;
    public final String text;
    /**
     * Adjusted mask for kinds 0 and default, but passed unchanged as the first argument for kind
     * 1.
     */
    public final int flags;
    public final boolean enabled;
    public final Object payload;
    public final Object secondary;
    /**
     * Passed unchanged for kinds 0 and default, but is the adjusted mask for kind 1.
     */
    public final int extra;

    /**
     * Accepts any kind. Kind 1 then needs an Function0 payload and an Modifier secondary, which the
     * six-argument constructor enforces by type.
     */
    public TextComposableAction(String text, Object payload, Object secondary, boolean enabled, int flags, int extra, int kind) {
        this.kind = kind;
        this.text = text;
        this.payload = payload;
        this.secondary = secondary;
        this.enabled = enabled;
        this.flags = flags;
        this.extra = extra;
    }

    /**
     * changedArg must be an Integer; no branch uses its value.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean enabled = this.enabled;
                int extra = this.extra;
                // SecondaryButton takes the adjusted mask and extra first and the String and
                // enabled last, so the order differs from the field order.
                s0_2.SecondaryButton(i, extra, (Function0) this.payload, composer, (Modifier) this.secondary, this.text, enabled);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // For example, extra 0 becomes updateChangedFlags(1), while flags goes first to
                // NewsTabItem untouched.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.extra | 1);
                Function0 action = (Function0) this.payload;
                Modifier modifier = (Modifier) this.secondary;
                String str = this.text;
                AppUiHelpers.NewsTabItem(this.flags, i, action, composer, modifier, str, this.enabled);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The default branch expects a String payload and a Function1 secondary.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String str = (String) this.payload;
                boolean enabled = this.enabled;
                int extra = this.extra;
                // As in kind 0, the mask with bit 0 comes from flags and extra passes unchanged.
                r0_2.j(this.text, str, (Function1) this.secondary, enabled, composer, i, extra);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 1. Unlike the general constructor, flags comes second and extra last, and there
     * is no kind argument.
     */
    public TextComposableAction(String text, int flags, boolean enabled, Function0 payload, Modifier secondary, int extra) {
        this.kind = 1;
        this.text = text;
        this.flags = flags;
        this.enabled = enabled;
        this.payload = payload;
        this.secondary = secondary;
        this.extra = extra;
    }
}
