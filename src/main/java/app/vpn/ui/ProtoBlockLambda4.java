/*
 * Captures seven arguments for r0_2.C, from an ImageVector through two booleans, and replays that
 * call when invoked with a Composer. The first flag word is forced with bit 0 and rewritten by
 * updateChangedFlags; the second goes through as captured.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;

public final class ProtoBlockLambda4 implements Function2<Object, Object, Object> {
    /**
     * title holds an ImageVector and is the callee's first argument; label and subtitle are the
     * two strings.
     */
    public final ImageVector title;
    public final String label;
    public final Function0 icon;
    public final Modifier modifier;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;
    public final int changedFlags2;
    public ProtoBlockLambda4(ImageVector title, String label, Function0 icon, Modifier modifier, String subtitle, boolean enabled, boolean selected, int changedFlags, int changedFlags2) {
        this.title = title;
        this.label = label;
        this.icon = icon;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // changedFlags2 bypasses updateChangedFlags here, unlike CardLambda's second word, so it
        // reaches r0_2.C unmodified.
        r0_2.C(title, label, icon, modifier, subtitle, enabled, selected, composer, changed, changedFlags2);
        return Unit.INSTANCE;
    }
}
