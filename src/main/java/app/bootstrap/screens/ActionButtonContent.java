/*
 * Draws the top bar's navigation icon button. When enabled or visible is true it shows
 * ButtonContents.toggle with an ActionTask click handler built from the coroutine scope and drawer
 * state. When both are false it shows ButtonContents.back with a PopBackStackAction on the nav
 * controller. Each branch sits in its own replace group and keeps its handler in the composer, so
 * recompositions reuse it until a captured input changes.
 */
package app.bootstrap.screens;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import app.image.state.PopBackStackAction;
import app.vpn.ui.ActionTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Top bar navigation button: toggles the drawer when either flag is set, otherwise navigates back.
public final class ActionButtonContent implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final CoroutineScope navController;
    public final DrawerState scope;
    public final NavHostController navigator;

    public ActionButtonContent(boolean enabled, boolean visible, CoroutineScope coroutineScopeHolder, DrawerState sessionStore, NavHostController navController) {
        this.enabled = enabled;
        this.visible = visible;
        this.navController = coroutineScopeHolder;
        this.scope = sessionStore;
        this.navigator = navController;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number p2Int = (Number) p2;
        // Compose passes change flags in p2. Low bits equal to 2, with a composer that allows
        // skipping, mean nothing changed, so the whole body is skipped.
        if ((p2Int.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {

            // The two outer group keys differ, so switching between branches replaces the old slot
            // content instead of reusing it.
            if (this.enabled || this.visible) {
                composer.startReplaceGroup(-1884443546);

                composer.startReplaceGroup(1601782898);
                // The non-short-circuit | makes every changed check run and record its slot on
                // each pass. The handler is rebuilt when the scope instance or the drawer state
                // differs.
                boolean invalid$iv = composer.changedInstance(navController) | composer.changed(scope);

                Object it$iv = composer.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    it$iv = new ActionTask(navController, 15, scope);
                    composer.updateRememberedValue(it$iv);
                }

                Function0 onClick = (Function0) it$iv;

                composer.endReplaceGroup();

                IconButtonKt.IconButton(onClick, null, false, null, null, ButtonContents.toggle, composer, 196608, 30);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1883944725);

                composer.startReplaceGroup(1601798443);
                // Only the nav controller is checked here, because it is the one value
                // PopBackStackAction captures besides the constant 8.
                boolean invalid$iv_navigator = composer.changedInstance(navigator);

                Object it$iv_navigator = composer.rememberedValue();
                if (invalid$iv_navigator || it$iv_navigator == Composer.Companion.getEmpty()) {
                    it$iv_navigator = new PopBackStackAction(8, navigator);
                    composer.updateRememberedValue(it$iv_navigator);
                }

                Function0 onClick_navigator = (Function0) it$iv_navigator;

                composer.endReplaceGroup();

                IconButtonKt.IconButton(onClick_navigator, null, false, null, null, ButtonContents.back, composer, 196608, 30);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
