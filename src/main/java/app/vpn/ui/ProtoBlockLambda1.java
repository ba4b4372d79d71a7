package app.vpn.ui;

import I3.e_2;
import N.d_2;
import N.p_2;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import v3.y_2;

/**
 * One class serves four targets, chosen by kind. Whichever target runs gets the same enabled flag
 * and the same adjusted saved flags.
 */
public final class ProtoBlockLambda1 implements e_2 {
    public final boolean enabled;
    public final int kind;
    public final int changedFlags;
    /**
     * The arguments arrive as (changedFlags, kind, enabled), which is not the field order.
     */
    public ProtoBlockLambda1(int changedFlags, int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                f0_2.e(enabled, composer, changed);
                return y_2.a;
            }
            case 1: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                r0_2.F(enabled, composer, changed);
                return y_2.a;
            }
            case 2: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                f0_2.D(enabled, composer, changed);
                return y_2.a;
            }
            // Any kind other than 0, 1 or 2, including negatives, lands here and calls f0_2.x.
            default: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                f0_2.x(enabled, composer, changed);
                return y_2.a;
            }
        }
    }
}
