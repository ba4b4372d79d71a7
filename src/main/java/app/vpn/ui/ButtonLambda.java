package app.vpn.ui;

import I3.a_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import v3.y_2;

public final class ButtonLambda implements e_2 {
    public final float width;
    public final float height;
    public final boolean enabled;
    public final String text;
    public final a_2 onClick;
    public final float elevation;
    public final int changedFlags;
    public ButtonLambda(float width, float height, boolean enabled, String text, a_2 onClick, float elevation, int changedFlags) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }
    /**
     * Replays ConnectLaunchAnimation with the captured size, enabled flag, text, click handler and
     * elevation. The call supplies only the composer.
     */
    @Override public final Object i(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 is forced on: a saved 0 is passed as 1, and a saved 1 stays 1.
        int changed = d_2.X(changedFlags | 1);
        ConnectButtonKt.ConnectLaunchAnimation(width, height, enabled, text, onClick, elevation, composer, changed);
        return y_2.a;
    }
}
