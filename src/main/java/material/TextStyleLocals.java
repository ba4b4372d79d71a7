package material;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * material3's LocalTypography, internal to Kotlin callers, read through the composer by plain code.
 */
public final class TextStyleLocals {
    public static final ProvidableCompositionLocal<Typography> current = TypographyKt.getLocalTypography();

    private TextStyleLocals() {
    }
}
