package app.vpn.ui;

import I3.e_2;
import N.d_2;
import N.p_2;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import v3.y_2;

public final class ProtoBlockLambda3 implements e_2 {
    public final int key;
    public final int changedFlags;
    public ProtoBlockLambda3(int key, int changedFlags) {
        this.key = key;
        this.changedFlags = changedFlags;
    }
    /**
     * The incoming changed value is only cast and then discarded. A non-Integer throws
     * ClassCastException, and null throws NullPointerException.
     */
    @Override public final Object i(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).intValue();
        int changed = d_2.X(changedFlags | 1);
        f0_2.g(key, composer, changed);
        return y_2.a;
    }
}
