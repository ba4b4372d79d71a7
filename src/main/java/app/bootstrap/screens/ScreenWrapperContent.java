package app.bootstrap.screens;

import app.animation.AnimatedContentScope;
import app.callbacks.ContentRenderer;
import app.callbacks.ValueCallback;
import app.common.ViewModelHolder;
import app.core.Unit;
import app.navigation.NavBackStackEntry;
import app.runtime.Composer2;

import com.google.crypto.tink.shaded.protobuf.f0_2;
import com.google.crypto.tink.shaded.protobuf.r0_2;

// Composable destinations that only need a single callback.
public final class ScreenWrapperContent implements ContentRenderer {
    public final int index;
    public final ValueCallback content;

    public ScreenWrapperContent(int i, ValueCallback valueCallback) {
        this.index = i;
        this.content = valueCallback;
    }

    /**
     * Index 0 hands the callback to r0_2.y, and every other index hands it to f0_2.i. The callback
     * is the only state either receives.
     */
    @Override
    public final Object render(Object p1, Object p2, Object p3, Object p4) {
        switch (this.index) {
            case 0: {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) p1;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) p2;
                Composer2 composer = (Composer2) p3;
                ViewModelHolder.checkComposableArgs((Number) p4, animatedContentScope, "$this$composable", navBackStackEntry, "it");
                r0_2.y(this.content, null, null, composer, 0);
                return Unit.INSTANCE;
            }
            default: {
                AnimatedContentScope animatedComposable = (AnimatedContentScope) p1;
                NavBackStackEntry navBackStackEntry2 = (NavBackStackEntry) p2;
                Composer2 composer2 = (Composer2) p3;
                ViewModelHolder.checkComposableArgs((Number) p4, animatedComposable, "$this$composable", navBackStackEntry2, "it");
                f0_2.i(this.content, composer2, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
