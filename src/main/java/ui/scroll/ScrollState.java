/*
 * Scroll position for Compose whose offset and bounds live in snapshot-observable int states.
 * Scrolling is delegated to an inner ScrollableState built from an A.a_2 consumer.
 * canScrollForward and canScrollBackward are derivedStateOf values over z0_2 lambdas, so reads
 * recompute only after the states they read change. ScrollMeasureNode writes the bounds and clamps
 * the value on each measure pass, and every ScrollableState override forwards to the inner state.
 */
package ui.scroll;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.gestures.ScrollableStateKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import ui.scroll.r_2;
import ui.scroll.y0_2;
import ui.scroll.z0_2;

public final class ScrollState implements ScrollableState {
    /**
     * Built from y0_2.g and r_2.l, passed to SaverKt.Saver as its save and restore arguments.
     */
    public static final Saver defaultSpring;
    public final State canScrollBackward;
    public final State canScrollForward;
    public float maxBound;
    /**
     * Starts at Integer.MAX_VALUE so the offset is not clamped before the first measure pass
     * writes the real range.
     */
    public final ParcelableSnapshotMutableIntState maxBound$delegate;
    /**
     * Starts at 0; each measure pass overwrites it with the viewport extent on the scroll axis.
     */
    public final ParcelableSnapshotMutableIntState minBound$delegate;
    public final MutableInteractionSource mutatorMutex;
    public final ScrollableState scrollableState;
    /**
     * Current offset, seeded from the constructor argument and lowered by measuring when it
     * exceeds a new range.
     */
    public final ParcelableSnapshotMutableIntState value$delegate;

    static {
        y0_2 first = y0_2.g;
        r_2 second = r_2.l;
        Saver defaultValue = SaverKt.autoSaver();
        defaultSpring = SaverKt.Saver(first, second);
    }

    public ScrollState(int initial) {
        this.value$delegate = (ParcelableSnapshotMutableIntState) SnapshotIntStateKt.mutableIntStateOf(initial);
        this.minBound$delegate = (ParcelableSnapshotMutableIntState) SnapshotIntStateKt.mutableIntStateOf(0);
        this.mutatorMutex = InteractionSourceKt.MutableInteractionSource();
        this.maxBound$delegate = (ParcelableSnapshotMutableIntState) SnapshotIntStateKt.mutableIntStateOf(Integer.MAX_VALUE);
        // A.a_2 built with 28 and this becomes the delta consumer, so dispatchRawDelta and scroll
        // on this object end up in it through scrollableState.
        A.a_2 consumer = new A.a_2(28, this);
        this.scrollableState = ScrollableStateKt.ScrollableState(consumer);
        this.canScrollForward = SnapshotStateKt.derivedStateOf(new z0_2(this, 1));
        this.canScrollBackward = SnapshotStateKt.derivedStateOf(new z0_2(this, 0));
    }

    @Override // ScrollableState
    public final boolean getCanScrollForward() {
        return ((Boolean) this.canScrollForward.getValue()).booleanValue();
    }

    @Override // ScrollableState
    public final float dispatchRawDelta(float delta) {
        return this.scrollableState.dispatchRawDelta(delta);
    }

    @Override // ScrollableState
    public final boolean getCanScrollBackward() {
        return ((Boolean) this.canScrollBackward.getValue()).booleanValue();
    }

    @Override // ScrollableState
    public final Object scroll(MutatePriority priority, Function2 block, Continuation continuation) {
        Object result = this.scrollableState.scroll(priority, block, continuation);
        // Suspension is passed through; on completion the inner result is dropped and Unit is
        // returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override // ScrollableState
    public final boolean isScrollInProgress() {
        return this.scrollableState.isScrollInProgress();
    }
}
