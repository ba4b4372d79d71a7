/*
 * Restart lambda that runs one of two composables again with the arguments it captured. Each
 * constructor fixes $index: the Modifier constructor sets 1 and leads to f0_2.t, and the Function0
 * constructor sets 0 and leads to r0_2.A. Both reuse the saved icon, tint, texts and changed
 * flags.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ButtonLambda implements Function2 {
    public final ImageVector $icon;
    public final String $title;
    public final String $subtitle;
    public final String $actionLabel;
    public final long $iconTint;
    /**
     * Changed flags captured when the lambda was made. Each invoke sets bit 0 and normalizes them
     * with updateChangedFlags before passing them on.
     */
    public final int $$changed;
    // Holds a Modifier for variant 1 and a click action for variant 0
    public final Object $onClick;
    public final int $index;

    public ButtonLambda(Modifier modifier, ImageVector icon, String title, String subtitle, String actionLabel, long iconTint, int changed) {
        this.$index = 1;
        this.$onClick = modifier;
        this.$icon = icon;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$actionLabel = actionLabel;
        this.$iconTint = iconTint;
        this.$$changed = changed;
    }

    public ButtonLambda(ImageVector icon, long iconTint, String title, String subtitle, String actionLabel, Function0 onClick, int changed) {
        this.$index = 0;
        this.$icon = icon;
        this.$iconTint = iconTint;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$actionLabel = actionLabel;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        ((Integer) flags).intValue();
        switch (this.$index) {
            case 1:
                int $changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                // The Modifier cast holds because only the Modifier constructor sets index 1.
                f0_2.t((Modifier) $onClick, $icon, $title, $subtitle, $actionLabel, $iconTint, $composer, $changed);
                break;
            // The default covers index 0 and any other value, so $onClick must hold a Function0
            // whenever this branch runs.
            default:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                r0_2.A($icon, $iconTint, $title, $subtitle, $actionLabel, (Function0)$onClick, $composer, changedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
