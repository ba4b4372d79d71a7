/*
 * Replays one of three calls that each take a Modifier and a String, chosen by kind: 0 goes to
 * r0_2.e, 1 to AppUiHelpers.showMarkdown, and anything else to r0_2.D. All three receive the
 * rewritten flags first, then the composer, modifier and label.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.news.ui.AppUiHelpers;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;

public final class ProtoBlockLambda5 implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final String label;
    public final int kind;
    public final int changedFlags;
    /**
     * The three-argument form always sets kind 0 and takes the Modifier before the String.
     */
    public ProtoBlockLambda5(Modifier modifier, String label, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = label;
        this.changedFlags = changedFlags;
    }
    /**
     * The four-argument form takes the String first plus an explicit kind, so it can select kind 0
     * too; the two constructors differ in argument order, not just count.
     */
    public ProtoBlockLambda5(String label, Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                r0_2.e(changed, composer, modifier, label);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppUiHelpers.showMarkdown(changed, composer, modifier, label);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1 ends here, e.g. 2 or -1.
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                r0_2.D(changed, composer, modifier, label);
                return Unit.INSTANCE;
            }
        }
    }
}
