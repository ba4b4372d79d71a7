/*
 * Holds a String, a flag word and a case index, and on invoke passes the text, the composer and a
 * derived flag word to one of two calls chosen by caseIndex.
 */
package app.ui3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.VpnUiHelpers;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringContentLambda implements Function2 {
    public final int caseIndex;
    public final String text;
    public final int changedFlags;

    /**
     * caseIndex comes last among the parameters, after the two values actually passed on.
     */
    public StringContentLambda(String text, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Unit unit = Unit.INSTANCE;

        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // caseIndex 0 calls VpnUiHelpers.SectionTitle. Any other value, negative ones included,
        // calls r0_2.M with the same text and flag word.
        switch (i) {
            case 0:
                VpnUiHelpers.SectionTitle(this.text, composer, changed);
                return unit;
            default:
                r0_2.M(this.text, composer, changed);
                return unit;
        }
    }
}
