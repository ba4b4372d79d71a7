/*
 * Captures arguments for one of two composable calls and replays the call when invoked with a
 * Composer and an Integer. The constructor used decides which call. The first constructor fixes
 * kind 0, which feeds ConnectButtonCalls.DisconnectReturnAnimation. The second fixes kind 1, which
 * falls to the default branch and calls s0_2.SpeedGauge. value and selected are stored as Object
 * and cast back in invoke, so only the constructor signatures keep their types matched.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.google.crypto.tink.shaded.protobuf.s0_2;
import kotlin.Unit;

public final class ComposableInvoker implements Function2<Object, Object, Object> {
    public final int kind;
    /**
     * Both branches pass scale as the first argument.
     */
    public final float scale;
    public final float offset;
    public final boolean enabled;
    /**
     * Holds a String under kind 0 and a SpeedTestPhase under kind 1.
     */
    public final Object value;
    public final Object selected;
    public final int changed;

    /**
     * Sets kind 0, so value must be the String and selected the Function0 that case 0 casts them back
     * to.
     */
    public ComposableInvoker(float scale, float offset, boolean enabled, String value, Function0 selected, int changed) {
        this.kind = 0;
        this.scale = scale;
        this.offset = offset;
        this.enabled = enabled;
        this.value = value;
        this.selected = selected;
        this.changed = changed;
    }

    /**
     * Sets kind 1. value and selected then hold the SpeedTestPhase and Modifier the default branch casts
     * them to.
     */
    public ComposableInvoker(float scale, SpeedTestPhase value, boolean enabled, Modifier selected, float offset, int changed) {
        this.kind = 1;
        this.scale = scale;
        this.value = value;
        this.enabled = enabled;
        this.selected = selected;
        this.offset = offset;
        this.changed = changed;
    }

    /**
     * Any kind other than 0 takes the default branch. Only 0 and 1 can be set, through the two
     * constructors.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is set before updateChangedFlags, so a captured 2 is passed as
                // updateChangedFlags(3).
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ConnectButtonCalls.DisconnectReturnAnimation(this.scale, this.offset, this.enabled, (String) this.value, (Function0) this.selected, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.selected;
                // SpeedGauge takes offset fifth, after the modifier, while
                // DisconnectReturnAnimation takes it second.
                float offset = this.offset;
                s0_2.SpeedGauge(this.scale, (SpeedTestPhase) this.value, this.enabled, modifier, offset, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
