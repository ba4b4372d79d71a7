/*
 * Captures the thirteen arguments of a ConnectButtonCalls.ConnectIndicatorLayout call plus two
 * change-flag words, and replays that call when invoked with a Composer, in the form Compose uses
 * to restart a composable. Values reach the callee in the same order the constructor received
 * them.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.Unit;

public final class CardLambda implements Function2<Object, Object, Object> {
    public final float width;
    public final float height;
    public final boolean enabled;
    public final String title;
    public final Function0 onClick;
    public final float elevation;
    public final long duration;
    public final long timeout;
    public final List items;
    public final long delay;
    public final float alpha;
    public final boolean visible;
    public final Function1 content;
    /**
     * changedFlags and changedFlags2 are the callee's first and second change-flag words, kept
     * apart and passed in that order after the composer.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public CardLambda(float width, float height, boolean enabled, String title, Function0 onClick, float elevation, long duration, long timeout, List items, long delay, float alpha, boolean visible, Function1 content, int changedFlags, int changedFlags2) {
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
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the first word gets the forced bit through | 1; e.g. 0 becomes 1 before
        // updateChangedFlags adjusts the remaining bits.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The second word goes through updateChangedFlags without | 1, so its bit 0 stays as
        // captured.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        ConnectButtonCalls.ConnectIndicatorLayout(width, height, enabled, title, onClick, elevation, duration, timeout, items, delay, alpha, visible, content, composer, changed, changed2);
        return Unit.INSTANCE;
    }
}
