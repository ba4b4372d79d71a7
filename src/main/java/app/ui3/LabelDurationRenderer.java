/*
 * Restart lambda that replays AppUiUtils.LabelDuration with a captured label and a duration in
 * milliseconds, setting bit 0 of the changed flags on each call.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.AppUiUtils;
import kotlin.Unit;

/**
 * Recomposes a text label together with a duration value.
 */
public final class LabelDurationRenderer implements Function2 {

    public final String label;
    public final long durationMs;
    public final int changedFlags;

    /**
     * The arguments come in a different order from the LabelDuration call: flags first, then
     * duration, then label.
     */
    public LabelDurationRenderer(
            int changedFlags,
            long durationMs,
            String label) {
        this.label = label;
        this.durationMs = durationMs;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Number) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AppUiUtils.LabelDuration(this.label, this.durationMs, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
