/*
 * Stores a ReadState, two ints, a Function1 and a flag word, and on invoke forwards them with the
 * composer to AppUiHelpers.NewsTabs, returning Unit.
 */
package app.ui3;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.AppUiHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsItemReadStateLambda implements Function2 {
    public final ReadState readState;
    public final int columnCount;
    public final int rowCount;
    public final Function1 onClick;
    public final int flags;

    /**
     * columnCount and rowCount are adjacent ints, so swapping them at a call site still compiles.
     */
    public NewsItemReadStateLambda(ReadState readState, int columnCount, int rowCount, Function1 onClick, int flags) {
        this.readState = readState;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // flags is forced odd before updateChangedFlags: a stored 2 goes in as 3.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        AppUiHelpers.NewsTabs(this.readState, this.columnCount, this.rowCount, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
