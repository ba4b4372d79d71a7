/*
 * Measures the single child of a one-axis scroll container and publishes the resulting scroll
 * range into a ScrollState. The four int overrides each forward size on one orientation and
 * Integer.MAX_VALUE on the other: b and h pass MAX_VALUE when vertical, and d and f when
 * horizontal. i measures the child without a bound on the scroll axis and clamps its size to the
 * constraints. It then writes the range and viewport extent into the state's snapshot ints,
 * clamping the current value so it never passes the new range.
 */
package ui.scroll;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

public final class ScrollMeasureNode extends Z.n_2 implements y0.w_2 {
    public boolean dirty;
    /**
     * Receives maxBound$delegate, value$delegate and minBound$delegate updates on every call to i.
     */
    public ScrollState state;
    /**
     * Chooses the scroll axis for both i and the intrinsic overrides.
     */
    public boolean vertical;

    @Override
    public final int b(y0.N_2 scope, w0.G measurable, int size) {
        boolean isVertical = this.vertical;
        if (isVertical) {
            return measurable.K(Integer.MAX_VALUE);
        }
        return measurable.K(size);
    }

    @Override
    public final int d(y0.N_2 scope, w0.G measurable, int size) {
        if (this.vertical) {
            return measurable.c(size);
        }
        return measurable.c(Integer.MAX_VALUE);
    }

    @Override
    public final int f(y0.N_2 scope, w0.G measurable, int size) {
        boolean isVertical = this.vertical;
        if (isVertical) {
            return measurable.Y(size);
        }
        return measurable.Y(Integer.MAX_VALUE);
    }

    @Override
    public final int h(y0.N_2 scope, w0.G measurable, int size) {
        boolean isVertical = this.vertical;
        if (isVertical) {
            return measurable.V(Integer.MAX_VALUE);
        }
        return measurable.V(size);
    }

    @Override
    public final w0.I_2 i(w0.J_2 measureScope, w0.G measurable, long constraints) {
        int childMaxHeight;
        com.google.crypto.tink.shaded.protobuf.r0_2.T(constraints, this.vertical ? t.V_2.Vertical : t.V_2.Horizontal);
        if (this.vertical) {
            childMaxHeight = Integer.MAX_VALUE;
        } else {
            childMaxHeight = T0.a_2.g(constraints);
        }
        // Integer.MAX_VALUE is the bound on the scroll axis, so the placeable can come back larger
        // than the incoming constraints on that axis.
        w0.S_2 placeable = measurable.b(T0.a_2.a(constraints, 0, this.vertical ? T0.a_2.h(constraints) : Integer.MAX_VALUE, 0, childMaxHeight, 5));
        int width = placeable.f;
        int maxWidth = T0.a_2.h(constraints);
        // Reported width and height never exceed maxWidth and maxHeight, even when the child is
        // larger.
        if (width > maxWidth) {
            width = maxWidth;
        }
        int height = placeable.g;
        int maxHeight = T0.a_2.g(constraints);
        if (height > maxHeight) {
            height = maxHeight;
        }
        // Range is child extent minus clamped extent on the scroll axis. Example: vertical, child
        // height 1500, maxHeight 600 gives height 600 and scrollRange 900.
        int scrollRange = placeable.g - height;
        int horizontalRange = placeable.f - width;
        if (!this.vertical) {
            scrollRange = horizontalRange;
        }
        ScrollState scrollState = this.state;
        ParcelableSnapshotMutableIntState maxState = scrollState.maxBound$delegate;
        ParcelableSnapshotMutableIntState valueState = scrollState.value$delegate;
        // maxBound$delegate is written before the value check, so after this pass value never
        // exceeds it. In the example, a value of 1000 drops to 900, while 400 is kept.
        maxState.h(scrollRange);
        I3.c_2 readObserver = null;
        X.h_2 snapshot = X.s_2.c();
        if (snapshot != null) {
            readObserver = snapshot.f();
        }
        // Clamp the current value to the new range inside the current snapshot scope.
        X.h_2 previous = X.s_2.d(snapshot);
        // The finally block hands snapshot, previous and readObserver back to X.s_2.f even if the
        // clamp throws.
        try {
            if (valueState.f() > scrollRange) {
                valueState.h(scrollRange);
            }
        } finally {
            X.s_2.f(snapshot, previous, readObserver);
        }
        ScrollState scrollState2 = this.state;
        // The viewport extent stored in minBound$delegate is the clamped height when vertical and
        // the clamped width otherwise, 600 in the example.
        int viewportSize = this.vertical ? height : width;
        scrollState2.minBound$delegate.h(viewportSize);
        return measureScope.L(width, height, w3.u_2.f, new A.N0_2(scrollRange, 2, this, placeable));
    }
}
