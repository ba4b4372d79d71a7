/*
 * Stores two untyped values, a selection flag and two flag words, and on invoke uses caseIndex to
 * choose which call receives them. Case 0 casts both values to String for f0_2.o, and every other
 * index casts them to PricingPlanDto and Function1 for r0_2.x. Both branches derive the first flag
 * word the same way and pass extraFlags through untouched.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import com.fenremex.vpn.data.PricingPlanDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PricingPlanLambda implements Function2 {
    public final int caseIndex;
    public final Object pricingPlan;
    public final Object onSelect;
    public final boolean selected;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * caseIndex comes last among the parameters but is the first field. The two value parameters
     * are typed Object, so the constructor accepts anything, and the types are only checked when
     * invoke casts them.
     */
    public PricingPlanLambda(Object planOrTitle, Object onSelectOrValue, boolean selected, int changedFlags, int extraFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.pricingPlan = planOrTitle;
        this.onSelect = onSelectOrValue;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override public final Object invoke(final Object obj, Object obj2) {
        switch (this.caseIndex) {
            // Case 0 needs two Strings. Any other caseIndex needs a PricingPlanDto and an Function1.
            // A mismatch still compiles but throws ClassCastException when invoke runs.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();

                // Only changedFlags gets its lowest bit set. Example: stored values of 8 and 8
                // reach the call as updateChangedFlags(9) and a plain 8.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean selected = this.selected;
                int extraFlags = this.extraFlags;

                f0_2.o((String) this.pricingPlan, (String) this.onSelect, selected, composer, changed, extraFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean selected1 = this.selected;
                int extraFlags1 = this.extraFlags;

                // The same two fields are read with different casts than in case 0, so any one
                // instance can serve only one of the two branches.
                r0_2.x((PricingPlanDto) this.pricingPlan, (Function1) this.onSelect,
                        selected1, composer2, changed1, extraFlags1);
                return Unit.INSTANCE;

        }
    }
}
