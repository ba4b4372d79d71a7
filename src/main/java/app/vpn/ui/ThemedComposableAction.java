/*
 * Stores the arguments of VpnUiHelpers.AppTextField with two masks and replays that call on invoke
 * with a Composer and an Integer. The Integer is only type-checked. Only the first mask gets bit 0
 * set before going through RecomposeScopeImplKt.updateChangedFlags; the second is forwarded as
 * stored.
 */
package app.vpn.ui;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.news.ui.VpnUiHelpers;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

/**
 * Captures every AppTextField argument, and i passes them back in the order the constructor
 * received them.
 */
public final class ThemedComposableAction implements Function2<Object, Object, Object> {
    public final String label;
    public final Function1 callback;
    public final String hint;
    public final ImageVector icon;
    public final Modifier modifier;
    public final KeyboardOptions keyboard;
    /**
     * Holds a KeyboardActions, forwarded right after the KeyboardOptions.
     */
    public final KeyboardActions colors;
    public final boolean enabled;
    public final int flags;
    public final int extra;

    /**
     * Ten values are stored without checks, so any null the caller passes reaches AppTextField as
     * is.
     */
    public ThemedComposableAction(String label, Function1 callback, String hint, ImageVector icon, Modifier modifier, KeyboardOptions keyboard, KeyboardActions colors, boolean enabled, int flags, int extra) {
        this.label = label;
        this.callback = callback;
        this.hint = hint;
        this.icon = icon;
        this.modifier = modifier;
        this.keyboard = keyboard;
        this.colors = colors;
        this.enabled = enabled;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // flags 0 becomes updateChangedFlags(1); extra stays as stored.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ImageVector icon = this.icon;
        boolean isEnabled = this.enabled;
        int extra = this.extra;
        // The composer sits between enabled and the two masks, with the adjusted flags before
        // extra.
        VpnUiHelpers.AppTextField(this.label, this.callback, this.hint, icon, this.modifier, this.keyboard, this.colors, isEnabled, composer, i, extra);
        return Unit.INSTANCE;
    }
}
