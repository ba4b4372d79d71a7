/*
 * Holds a list, a case index and a flag word, and on invoke passes the list, the composer and a
 * derived flag word to f0_2.E, returning Unit.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.f0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListContentLambda implements Function2 {
    public final int caseIndex;
    public final List itemList;
    public final int changedFlags;

    /**
     * Both int parameters come first and are adjacent, so swapping changedFlags and caseIndex at a
     * call site still compiles.
     */
    public ListContentLambda(int changedFlags, int caseIndex, List list) {
        this.caseIndex = caseIndex;
        this.itemList = list;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;

        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;

        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Both branches make the identical f0_2.E call, so caseIndex does not change the outcome.
        switch (i) {
            case 0:
                f0_2.E(this.itemList, composer, changed);
                return unit;
            default:
                f0_2.E(this.itemList, composer, changed);
                return unit;
        }
    }
}
