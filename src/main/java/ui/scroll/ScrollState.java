package ui.scroll;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import ui.scroll.h0_2;
import ui.scroll.r_2;
import ui.scroll.y0_2;
import ui.scroll.z0_2;

/**
 * Scroll position and bounds held in snapshot state; scrolling itself is delegated to
 * scrollableState.
 */
public final class ScrollState implements t.q0_2 {
    public static final C.x_2 defaultSpring;
    public final N.F canScrollBackward;
    public final N.F canScrollForward;
    public float maxBound;
    public final ParcelableSnapshotMutableIntState maxBound$delegate;
    public final ParcelableSnapshotMutableIntState minBound$delegate;
    public final u.k_2 mutatorMutex;
    public final t.q_2 scrollableState;
    public final ParcelableSnapshotMutableIntState value$delegate;

    static {
        y0_2 first = y0_2.g;
        r_2 second = r_2.l;
        C.x_2 defaultValue = W.n_2.a;
        defaultSpring = new C.x_2(first, 11, second);
    }

    public ScrollState(int initial) {
        this.value$delegate = N.d_2.L(initial);
        this.minBound$delegate = N.d_2.L(0);
        this.mutatorMutex = new u.k_2();
        // Starts unbounded; ScrollMeasureNode replaces it with the real range on each measure.
        this.maxBound$delegate = N.d_2.L(Integer.MAX_VALUE);
        A.a_2 consumer = new A.a_2(28, this);
        this.scrollableState = new t.q_2(consumer);
        // Derived flags: z0_2 with 1 backs canScrollForward, and with 0 backs canScrollBackward.
        this.canScrollForward = N.d_2.E(new z0_2(this, 1));
        this.canScrollBackward = N.d_2.E(new z0_2(this, 0));
    }

    @Override // t.q0_2
    public final boolean a() {
        return ((Boolean) this.canScrollForward.getValue()).booleanValue();
    }

    @Override // t.q0_2
    public final float b(float delta) {
        return this.scrollableState.b(delta);
    }

    @Override // t.q0_2
    public final boolean c() {
        return ((Boolean) this.canScrollBackward.getValue()).booleanValue();
    }

    @Override // t.q0_2
    public final Object d(h0_2 priority, I3.e_2 block, B3.c_2 continuation) {
        Object result = this.scrollableState.d(priority, block, continuation);
        // Suspension is passed through; on completion the inner result is dropped and v3.y_2.a is
        // returned.
        if (result == A3.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return v3.y_2.a;
    }

    @Override // t.q0_2
    public final boolean e() {
        return this.scrollableState.e();
    }
}
