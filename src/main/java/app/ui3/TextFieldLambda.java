/*
 * Restart lambda that stores one set of r0_2.v arguments, including the value-change and submit
 * callbacks, and repeats that call with them.
 */
package app.ui3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import com.google.crypto.tink.shaded.protobuf.r0_2;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldLambda implements Function2 {
    public final String $title;
    public final String $subtitle;
    /**
     * $icon, $maxLines and $imageUrl are booleans, while $minLines and $singleLine are strings.
     * All of them are forwarded by position in constructor order.
     */
    public final boolean $icon;
    public final boolean $maxLines;
    public final String $minLines;
    public final boolean $imageUrl;
    public final List $details;
    public final String $singleLine;
    public final Function1 $onValueChange;
    public final Function0 $onSubmit;
    public final int $$changed;

    /**
     * Reference arguments are not checked, so a null passes straight through to r0_2.v.
     */
    public TextFieldLambda(String title, String subtitle, boolean icon, boolean maxLines, String minLines, boolean imageUrl, List details, String singleLine, Function1 onValueChange, Function0 onSubmit, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$icon = icon;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$imageUrl = imageUrl;
        this.$details = details;
        this.$singleLine = singleLine;
        this.$onValueChange = onValueChange;
        this.$onSubmit = onSubmit;
        this.$$changed = changed;
    }

    public final Object invoke(Object composer, Object flags) {
        Composer $composer = (Composer) composer;
        ((Integer) flags).intValue();
        // Bit 0 of the captured flags is set and the flags are normalized. The incoming flags
        // argument is only unboxed, and a non-Integer throws ClassCastException.
        int $changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        r0_2.v($title, $subtitle, $icon, $maxLines, $minLines, $imageUrl, $details, $singleLine, $onValueChange, $onSubmit, $composer, $changed);
        return Unit.INSTANCE;
    }
}
