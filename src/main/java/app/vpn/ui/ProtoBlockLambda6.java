package app.vpn.ui;

import I3.a_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.news.ui.AppUiUtils;
import v3.y_2;

public final class ProtoBlockLambda6 implements e_2 {
    public final String title;
    public final o_2 modifier;
    public final a_2 icon;
    public final int changedFlags;
    public final int changedFlags2;
    public ProtoBlockLambda6(String title, o_2 modifier, a_2 icon, int changedFlags, int changedFlags2) {
        this.title = title;
        this.modifier = modifier;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    /**
     * Rebuilds the error message from the captured title, modifier and icon. Only the first flag
     * word is adjusted through X; changedFlags2 goes through unchanged.
     */
    @Override public final Object i(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        int changed = d_2.X(changedFlags | 1);
        AppUiUtils.ErrorMessage(title, modifier, icon, composer, changed, changedFlags2);
        return y_2.a;
    }
}
