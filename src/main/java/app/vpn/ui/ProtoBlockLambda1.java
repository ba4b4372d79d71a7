/*
 * Replays one of four composable calls, each taking only the captured boolean plus composer and
 * flags, with the target chosen by kind. In every branch the runtime's int is discarded and the
 * captured flags get bit 0 set before updateChangedFlags.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;

public final class ProtoBlockLambda1 implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final int kind;
    public final int changedFlags;
    /**
     * Arguments arrive as changedFlags, kind, enabled; a call site must keep the two ints in this
     * order, since swapping them changes which branch runs.
     */
    public ProtoBlockLambda1(int changedFlags, int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Kinds 0, 2 and the default all call into f0_2; only kind 1 goes to r0_2.
                f0_2.e(enabled, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                r0_2.F(enabled, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                f0_2.D(enabled, composer, changed);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2, negatives included, falls through to f0_2.x.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                f0_2.x(enabled, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
