/*
 * Replays one of two composable calls from three untyped captured values and a boolean: kind 0
 * calls s0_2.ProtocolSwitch, and every other kind calls s0_2.EmailVerifyScreen. Both branches
 * force the captured flags with bit 0 and ignore the runtime's int.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.devices.ReferralViewModel;
import app.vpn.VpnProtocol;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import kotlin.Unit;

/**
 * The three Object fields are untyped, and their casts depend on kind. Kind 0 needs VpnProtocol,
 * Function1 and Modifier. Any other kind needs String, String and ReferralViewModel; otherwise invocation
 * throws ClassCastException.
 */
public final class ProtoBlockLambda8 implements Function2 {
    public final Object state;
    public final Object text;
    public final Object extra;
    public final boolean enabled;
    public final int kind;
    public final int changedFlags;
    /**
     * Constructor order is changedFlags, kind, state, text, extra, enabled; enabled comes last
     * here but second in both callee calls.
     */
    public ProtoBlockLambda8(int changedFlags, int kind, Object state, Object text, Object extra, boolean enabled) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.text = text;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // For ProtocolSwitch, text carries the Function1 callback and extra the Modifier,
                // whatever the field names suggest.
                s0_2.ProtocolSwitch((VpnProtocol) state, enabled, (Function1) text, (Modifier) extra, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Here state and text are both Strings placed around enabled, and extra supplies
                // the ReferralViewModel.
                s0_2.EmailVerifyScreen((String) state, enabled, (String) text, (ReferralViewModel) extra, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
