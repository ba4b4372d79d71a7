package app.vpn.ui;

import I3.e_2;
import N.d_2;
import N.p_2;
import V.a_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import ui.theme.AppTheme;
import v3.y_2;

/**
 * Forwards the captured content to one of two targets, chosen by kind.
 */
public final class ProtoBlockLambda2 implements e_2 {
    public final a_2 content;
    public final int kind;
    public final int changedFlags;
    public ProtoBlockLambda2(a_2 content, int changedFlags, int kind) {
        this.kind = kind;
        this.content = content;
        this.changedFlags = changedFlags;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                r0_2.B(content, composer, changed);
                return y_2.a;
            }
            // Every kind except 0 reaches AppTheme.theme, negatives included. A new target
            // therefore needs its own case above this one.
            default: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                AppTheme.theme(content, composer, changed);
                return y_2.a;
            }
        }
    }
}
