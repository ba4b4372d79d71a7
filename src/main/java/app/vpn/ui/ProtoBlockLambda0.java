package app.vpn.ui;

import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import v3.y_2;

/**
 * Re-runs f0_2.C with the values captured at construction. Only the composer comes from the call;
 * the incoming changed value is not used.
 */
public final class ProtoBlockLambda0 implements e_2 {
    public final o_2 modifier;
    public final int key;
    public final int flags;
    public final int changedFlags;
    public ProtoBlockLambda0(int flags, o_2 modifier, int key, int changedFlags) {
        this.flags = flags;
        this.modifier = modifier;
        this.key = key;
        this.changedFlags = changedFlags;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        // Bit 0 of the saved flags is always set before X. For example, a saved 4 is passed as 5.
        int changed = d_2.X(changedFlags | 1);
        f0_2.C(flags, modifier, key, composer, changed);
        return y_2.a;
    }
}
