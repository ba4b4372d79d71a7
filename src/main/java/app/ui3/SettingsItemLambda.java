/*
 * Restart lambda that repeats one r0_2.k call with the title, subtitle, boxed numbers, flag,
 * strings, callback and changed flags it captured.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsItemLambda implements Function2 {
    /**
     * Fields are declared in a different order from the constructor. r0_2.k receives them in
     * constructor order, not declaration order.
     */
    public final Integer $minValue;
    public final Long $step;
    public final Double $totalItems;
    public final String $tagLabel;
    public final String $title;
    public final String $subtitle;
    public final boolean $enabled;
    public final String $value;
    public final Integer $icon;
    public final Function0 $tagTone;
    public final int $$changed;

    /**
     * The boxed Integer, Long and Double parameters may be null. They are stored and forwarded
     * without unboxing, so a null reaches r0_2.k as is.
     */
    public SettingsItemLambda(String title, String subtitle, Double totalItems, Long step, boolean enabled, String value, Integer minValue, Integer icon, String tagLabel, Function0 tagTone, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$totalItems = totalItems;
        this.$step = step;
        this.$enabled = enabled;
        this.$value = value;
        this.$minValue = minValue;
        this.$icon = icon;
        this.$tagLabel = tagLabel;
        this.$tagTone = tagTone;
        this.$$changed = changed;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        ((Integer) flags).intValue();
        // Bit 0 of the captured flags is set before normalizing, and the incoming flags are
        // ignored after unboxing.
        int $changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        r0_2.k($title, $subtitle, $totalItems, $step, $enabled, $value, $minValue, $icon, $tagLabel, $tagTone, $composer, $changed);
        return Unit.INSTANCE;
    }
}
