package app.vpn.ui;

import I3.c_2;
import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.devices.ReferralViewModel;
import app.vpn.VpnProtocol;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import v3.y_2;

/**
 * The three Object fields are untyped, and their casts depend on kind. Kind 0 needs VpnProtocol,
 * c_2 and o_2. Any other kind needs String, String and ReferralViewModel; otherwise invocation
 * throws ClassCastException.
 */
public final class ProtoBlockLambda8 implements e_2 {
    public final Object state;
    public final Object text;
    public final Object extra;
    public final boolean enabled;
    public final int kind;
    public final int changedFlags;
    /**
     * kind is the second argument, after changedFlags, and the Objects follow in cast order.
     */
    public ProtoBlockLambda8(int changedFlags, int kind, Object state, Object text, Object extra, boolean enabled) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.text = text;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                s0_2.b((VpnProtocol) state, enabled, (c_2) text, (o_2) extra, composer, changed);
                return y_2.a;
            }
            default: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                s0_2.u((String) state, enabled, (String) text, (ReferralViewModel) extra, composer, changed);
                return y_2.a;
            }
        }
    }
}
