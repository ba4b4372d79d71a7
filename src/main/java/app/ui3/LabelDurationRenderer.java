package app.ui3;

import app.news.ui.AppUiUtils;
import compose.Composer2;
import kotlin.Unit;

/**
 * Recomposes a text label together with a duration value.
 */
public final class LabelDurationRenderer implements functions.EffectContent {

    public final String label;
    public final long durationMs;
    public final int changedFlags;

    /**
     * The argument order is flags, duration, label, which is the reverse of the order passed to
     * LabelDuration.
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
        Composer2 composer2 = (Composer2) obj;
        ((Number) obj2).intValue();
        int updatedFlags = compose.ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
        AppUiUtils.LabelDuration(this.label, this.durationMs, composer2, updatedFlags);
        return Unit.INSTANCE;
    }
}
