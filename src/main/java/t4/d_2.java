package t4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import java.util.Arrays;

/**
 * stringResource under its minified name (t4.d_2), called with an explicit composer from plain
 * code. Forwards to the compiled stringResource.
 */
public final class d_2 {
    private d_2() {
    }

    /** stringResource(id). */
    public static String D(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    /** stringResource(id, *formatArgs). */
    public static String E(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, Arrays.copyOf(formatArgs, formatArgs.length), composer, 0);
    }
}
