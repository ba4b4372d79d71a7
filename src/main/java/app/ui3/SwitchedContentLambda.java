/*
 * Holds only a case index and a flag word, and on invoke calls one of seven argument-free content
 * calls, chosen by the index, with a derived flag word and the composer, returning Unit.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.AppUiHelpers;
import app.news.ui.VpnUiHelpers;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchedContentLambda implements Function2 {
    public final int caseIndex;
    public final int changedFlags;

    /**
     * The two parameters are both ints and come in the reverse of the field order, so swapping
     * them at a call site still compiles.
     */
    public SwitchedContentLambda(int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;

        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;

        // A stored changedFlags of 0 goes in as 1 because the lowest bit is forced on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Indexes 0 to 5 each select a different call, and 6 and above or any negative value fall
        // to r0_2.u. Every branch passes the flag word first and the composer second, the reverse
        // of the other lambdas in this package.
        switch (i) {
            case 0:
                VpnUiHelpers.LoadingIndicator(changed, composer);
                return unit;
            case 1:
                VpnUiHelpers.ThisDeviceHeader(changed, composer);
                return unit;
            case 2:
                AppUiHelpers.UsageHeaderRow(changed, composer);
                return unit;
            case 3:
                AppUiHelpers.EmptyNewsState(changed, composer);
                return unit;
            case 4:
                r0_2.h(changed, composer);
                return unit;
            case 5:
                r0_2.m(changed, composer);
                return unit;
            default:
                r0_2.u(changed, composer);
                return unit;
        }
    }
}
