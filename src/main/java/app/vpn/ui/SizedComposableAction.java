/*
 * On invoke with a Composer and an Integer, checks only the Integer's type and forwards the
 * captured fields to GlassCard. The first mask gets bit 0 set and passes through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.widgets.Cards;
import kotlin.Unit;

/**
 * Replays Cards.GlassCard with the captured modifier, size and content.
 */
public final class SizedComposableAction implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final float width;
    public final float height;
    /**
     * Held as given and handed to GlassCard; this class never calls it itself.
     */
    public final Function3 content;
    /**
     * First mask; it is adjusted on each invoke while the stored value stays the same.
     */
    public final int flags;
    public final int extra;

    public SizedComposableAction(Modifier modifier, float width, float height, Function3 content, int flags, int extra) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.content = content;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only flags gets bit 0 forced on; extra reaches GlassCard unchanged.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // For example, flags 2 and extra 0 arrive as updateChangedFlags(3) and 0.
        Cards.GlassCard(this.modifier, this.width, this.height, this.content, composer, i, this.extra);
        return Unit.INSTANCE;
    }
}
