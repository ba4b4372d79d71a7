package app.vpn.ui;

import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import v3.y_2;

public final class ProtoBlockLambda7 implements e_2 {
    public final o_2 modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlags2;
    public ProtoBlockLambda7(o_2 modifier, boolean enabled, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        int changed = d_2.X(changedFlags | 1);
        // Only changedFlags gets bit 0 and X; changedFlags2 is passed as stored. The two int
        // constructor arguments are therefore not interchangeable.
        r0_2.d(modifier, enabled, composer, changed, changedFlags2);
        return y_2.a;
    }
}
