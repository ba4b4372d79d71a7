/*
 * Restart lambda for four composables that each take a title and a value string. rowKind 0
 * recomposes AppUiHelpers.TextRow, 1 uses r0_2.p, 2 uses r0_2.G and any other value uses r0_2.J.
 * Every branch casts the Composer, sets bit 0 of the captured flags, runs updateChangedFlags and
 * passes the title before the value.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.news.ui.AppUiHelpers;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;

/**
 * Recomposes one of four two-text rows, selected by {@code rowKind}.
 */
public final class TextRowRenderer implements Function2 {
    public final int rowKind;
    public final String title;
    public final String value;
    public final int changedFlags;

    /**
     * Flags come first, then kind, title and value; both the two ints and the two strings are easy
     * to swap.
     */
    public TextRowRenderer(int changedFlags, int rowKind, String title, String value) {
        this.rowKind = rowKind;
        this.title = title;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (rowKind) {
            case 0: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppUiHelpers.TextRow(title, value, composer2, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                r0_2.p(title, value, composer2, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                r0_2.G(title, value, composer2, updatedFlags); return kotlin.Unit.INSTANCE;
            }
            // Any rowKind outside 0 to 2, for example 3 or -1, uses r0_2.J. compositionKey holds
            // the updated flags, just as updatedFlags does in the other branches.
            default: {
                ((Number) obj2).intValue(); Composer composer2 = (Composer) obj;
                int compositionKey = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                r0_2.J(title, value, composer2, compositionKey);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
