package N;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Runtime composables under their minified names (N.d_2.w, N.d_2.f), called with an explicit
 * composer from plain Kotlin code, which cannot call a @Composable itself.
 */
public final class d_2 {
    private d_2() {
    }

    /** {@code flow.collectAsState()} in the default context. */
    public static <T> State<T> w(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** {@code LaunchedEffect(key) { block }}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void f(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** {@code LaunchedEffect(key1, key2) { block }}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void g(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** {@code DisposableEffect(key) { effect }}. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void c(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
