package J;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * material3 button composables under their minified name (k1_2), called with an explicit composer
 * from plain code. Forwards to the compiled ButtonKt.
 */
@SuppressWarnings("unchecked")
public final class k1_2 {
    private k1_2() {
    }

    /**
     * OutlinedButton. The callers pass no defaults mask: a null elevation, content padding or
     * interaction source stands for the default.
     */
    public static void f(Function0<Unit> onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
                         ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
                         MutableInteractionSource interactionSource,
                         Function3<? super RowScope, ? super Composer, ? super Integer, ?> content,
                         Composer composer, int changed) {
        int defaults = 0;
        if (elevation == null) {
            defaults |= 1 << 5;
        }
        if (contentPadding == null) {
            defaults |= 1 << 7;
        }
        if (interactionSource == null) {
            defaults |= 1 << 8;
        }
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, (Function3<? super RowScope, ? super Composer, ? super Integer, Unit>) content, composer,
                changed, defaults);
    }
}
