/*
 * Holds the arguments of one ConnectButtonCalls.ConnectLaunchAnimation call and, when invoked with
 * a Composer, makes that call again with them, in the shape Compose uses to restart a composable.
 * The fields are set once in the constructor and never change after that.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ButtonLambda implements Function2<Object, Object, Object> {
    public final float width;
    public final float height;
    public final boolean enabled;
    public final String text;
    public final Function0 onClick;
    public final float elevation;
    public final int changedFlags;
    public ButtonLambda(float width, float height, boolean enabled, String text, Function0 onClick, float elevation, int changedFlags) {
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // OR-ing 1 sets bit 0, which Compose treats as a forced call, so the callee runs instead
        // of skipping; e.g. captured flags 4 become 5 before updateChangedFlags rewrites the rest.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ConnectButtonCalls.ConnectLaunchAnimation(width, height, enabled, text, onClick, elevation, composer, changed);
        return Unit.INSTANCE;
    }
}
