package app.vpn.ui;

import I3.e_2;
import I3.f_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.news.ui.AppUiHelpers;
import v3.y_2;

/**
 * Replays ContentColumn with the captured modifier, size and content.
 */
public final class SizedComposableAction implements e_2 {
    public final o_2 modifier;
    public final float width;
    public final float height;
    public final f_2 content;
    public final int flags;
    public final int extra;

    public SizedComposableAction(o_2 modifier, float width, float height, f_2 content, int flags, int extra) {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.content = content;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only flags gets bit 0 forced on; extra reaches ContentColumn unchanged.
        int i = d_2.X(this.flags | 1);
        AppUiHelpers.ContentColumn(this.modifier, this.width, this.height, this.content, composer, i, this.extra);
        return y_2.a;
    }
}
