/*
 * Replays AppUiUtils.ErrorMessage with the captured title, modifier and icon callback when invoked
 * with a Composer. Only the first flag word gets bit 0 set and passes through updateChangedFlags;
 * changedFlags2 is handed over as captured, and the runtime's own int is unused.
 */
package app.vpn.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.news.ui.AppUiUtils;
import kotlin.Unit;

public final class ProtoBlockLambda6 implements Function2<Object, Object, Object> {
    public final String title;
    public final Modifier modifier;
    /**
     * icon is a Function0, passed on untouched as ErrorMessage's third argument.
     */
    public final Function0 icon;
    public final int changedFlags;
    public final int changedFlags2;
    public ProtoBlockLambda6(String title, Modifier modifier, Function0 icon, int changedFlags, int changedFlags2) {
        this.title = title;
        this.modifier = modifier;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }
    @Override public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        AppUiUtils.ErrorMessage(title, modifier, icon, composer, changed, changedFlags2);
        return Unit.INSTANCE;
    }
}
