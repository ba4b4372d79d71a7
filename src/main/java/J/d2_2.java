package J;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Minified name of material3's TypographyKt: LocalTypography (internal to Kotlin callers), read
 * through the composer by plain code.
 */
public final class d2_2 {
    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();

    private d2_2() {
    }
}
