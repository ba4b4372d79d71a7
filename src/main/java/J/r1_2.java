package J;

import shims.Mangled;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * material3 Scaffold called with an explicit composer from plain code (minified name r1_2.a). The
 * compiled Scaffold has a mangled name no source can call, so the call goes through reflection.
 * The caller passes one changed word and no defaults mask: an argument left null (or the 0
 * placeholders for the fab position and content colour) takes Scaffold's default.
 */
public final class r1_2 {
    private static final Method SCAFFOLD;

    static {
        try {
            SCAFFOLD = ScaffoldKt.class.getMethod("Scaffold-TvnljyQ", Modifier.class, Function2.class, Function2.class,
                    Function2.class, Function2.class, int.class, long.class, long.class, WindowInsets.class,
                    Function3.class, Composer.class, int.class, int.class);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private r1_2() {
    }

    public static void a(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 snackbarHost,
                         Function2 floatingActionButton, int floatingActionButtonPosition, long containerColor,
                         long contentColor, WindowInsets contentWindowInsets, Function3 content, Composer composer,
                         int changed) {
        int defaults = (modifier == null ? 1 : 0) | (topBar == null ? 2 : 0) | (bottomBar == null ? 4 : 0)
                | (snackbarHost == null ? 8 : 0) | (floatingActionButton == null ? 16 | 32 : 0)
                | (floatingActionButtonPosition == 0 ? 32 : 0)
                | (contentColor == 0L ? 128 : 0) | (contentWindowInsets == null ? 256 : 0);
        Mangled.call(SCAFFOLD, modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
                    floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content, composer,
                    changed, defaults);
    }
}
