package app.vpn.ui;

import I3.e_2;
import N.d_2;
import N.p_2;
import Z.o_2;
import app.news.ui.AppUiHelpers;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import v3.y_2;

public final class ProtoBlockLambda5 implements e_2 {
    public final o_2 modifier;
    public final String label;
    public final int kind;
    public final int changedFlags;
    /**
     * This constructor always sets kind 0. Modifier comes before label here but after it in the
     * other constructor.
     */
    public ProtoBlockLambda5(o_2 modifier, String label, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = label;
        this.changedFlags = changedFlags;
    }
    /**
     * Kind 1 renders markdown. Kind 0 and every other value go to r0_2.
     */
    public ProtoBlockLambda5(String label, o_2 modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
    @Override public final Object i(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                // These targets take the flags first and label last, unlike the other calls in
                // this package.
                r0_2.e(changed, composer, modifier, label);
                return y_2.a;
            }
            case 1: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                AppUiHelpers.showMarkdown(changed, composer, modifier, label);
                return y_2.a;
            }
            // Every kind other than 0 and 1 reaches r0_2.D.
            default: {
                p_2 composer = (p_2) composerObject;
                ((Integer) changedObject).intValue();
                int changed = d_2.X(changedFlags | 1);
                r0_2.D(changed, composer, modifier, label);
                return y_2.a;
            }
        }
    }
}
