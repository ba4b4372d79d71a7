package app.vpn.ui;

import I3.a_2;
import I3.c_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import java.util.List;
import v3.y_2;

/**
 * Replays ConnectIndicatorLayout with thirteen captured values passed by position. Reordering
 * fields or parameters shifts values into the wrong slots.
 */
public final class CardLambda implements e_2 {
    public final float width;
    public final float height;
    public final boolean enabled;
    public final String title;
    public final a_2 onClick;
    public final float elevation;
    public final long duration;
    public final long timeout;
    public final List items;
    public final long delay;
    public final float alpha;
    public final boolean visible;
    public final c_2 content;
    public final int changedFlags;
    public final int changedFlags2;
    public CardLambda(float width, float height, boolean enabled, String title, a_2 onClick, float elevation, long duration, long timeout, List items, long delay, float alpha, boolean visible, c_2 content, int changedFlags, int changedFlags2) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.elevation = elevation;
        this.duration = duration;
        this.timeout = timeout;
        this.items = items;
        this.delay = delay;
        this.alpha = alpha;
        this.visible = visible;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        int changed = d_2.X(changedFlags | 1);
        // The second flag word goes through X without bit 0 forced. For example, saved words 8 and
        // 8 become X(9) and X(8).
        int changed2 = d_2.X(changedFlags2);
        ConnectButtonKt.ConnectIndicatorLayout(width, height, enabled, title, onClick, elevation, duration, timeout, items, delay, alpha, visible, content, composer, changed, changed2);
        return y_2.a;
    }
}
