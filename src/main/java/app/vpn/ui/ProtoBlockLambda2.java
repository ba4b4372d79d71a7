/*
 * Replays a call that takes a single captured ComposableLambda: kind 0 passes it to r0_2.B, and
 * any other kind wraps it in AppTheme.theme. The runtime's int is unused; the captured flags are
 * forced with bit 0.
 */
package app.vpn.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.theme.AppTheme;

public final class ProtoBlockLambda2 implements Function2 {
    public final ComposableLambda content;
    public final int kind;
    public final int changedFlags;
    /**
     * Constructor order is content, changedFlags, kind; the two ints sit side by side, so callers
     * must keep their order.
     */
    public ProtoBlockLambda2(ComposableLambda content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                r0_2.B(content, composer, changed);
                return Unit.INSTANCE;
            }
            // The default branch covers every kind except 0, so kinds 1 and 5 both apply
            // AppTheme.theme.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppTheme.theme(content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
