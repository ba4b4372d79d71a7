/*
 * Navigation destination body that picks one of two screens by index and passes both the same
 * single callback. Index 0 calls r0_2.y, and any other index calls f0_2.i.
 */
package app.bootstrap.screens;

import androidx.compose.animation.AnimatedContentScope;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function1;
import util.BooleanHashUtilsKt;
import kotlin.Unit;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.Composer;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;

// Composable destinations that only need a single callback.
public final class CallbackScreen implements Function4 {
    /**
     * Only 0 selects the first screen, and every other value, negative included, falls to the
     * default branch.
     */
    public final int index;
    public final Function1 content;

    public CallbackScreen(int i, Function1 valueCallback) {
        this.index = i;
        this.content = valueCallback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.index) {
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p2;
                Composer composer = (Composer) p3;
                // checkLambdaArgs receives the receiver and the back stack entry, with their
                // parameter names, before the screen call. The entry is not used otherwise.
                BooleanHashUtilsKt.checkLambdaArgs((Number) p4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                r0_2.y(this.content, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope animatedComposable = (AnimatedContentScope) p1;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) p2;
                Composer composer2 = (Composer) p3;
                BooleanHashUtilsKt.checkLambdaArgs((Number) p4, animatedComposable, "$this$composable", navBackStackEntry2, "it");
                f0_2.i(this.content, composer2, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
