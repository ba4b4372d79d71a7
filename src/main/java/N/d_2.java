package N;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Compose runtime effects and state functions under their minified name (N.d_2), called with an
 * explicit composer from plain code. Forwards to the compiled EffectsKt and SnapshotStateKt.
 */
public final class d_2 {
    private d_2() {
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void g(Object key1, Object key2,
                         Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** flow.collectAsState(). */
    public static <T> State<T> w(StateFlow<? extends T> flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }
}
