package app.bootstrap.screens;

import app.callbacks.ActionFunction;
import app.callbacks.EffectContent;
import app.coroutines.scope.CoroutineScopeHolder;
import app.core.Unit;
import app.image.state.PopBackStackAction;
import app.material.ElevatedCard;
import app.material.SessionStore;
import app.navigation.NavController;
import app.runtime.Composer2;
import app.runtime.ComposerEmpty;
import app.vpn.ui.ActionTask;

// Top bar navigation button: toggles the drawer when either flag is set, otherwise navigates back.
public final class ActionButtonContent implements EffectContent {
    public final boolean enabled;
    public final boolean visible;
    public final CoroutineScopeHolder navController;
    public final SessionStore scope;
    public final NavController navigator;

    public ActionButtonContent(boolean enabled, boolean visible, CoroutineScopeHolder coroutineScopeHolder, SessionStore sessionStore, NavController navController) {
        this.enabled = enabled;
        this.visible = visible;
        this.navController = coroutineScopeHolder;
        this.scope = sessionStore;
        this.navigator = navController;
    }

    /**
     * Same skip rule as the other contents: low two bits of p2 equal to 2 with a skipping composer
     * keep the previous output.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer2 composer = (Composer2) p1;
        Number p2Int = (Number) p2;
        if ((p2Int.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {

            // Either flag selects the toggle, and only with both false does the button go back.
            if (this.enabled || this.visible) {
                // Each branch opens its own group, so the action remembered in one branch is never
                // read back as the other's.
                composer.startReplaceableGroup(-1884443546);

                composer.startReplaceableGroup(1601782898);
                // Rebuilt only when the holder or the store changes.
                boolean invalid$iv = composer.changedInstance(navController) | composer.changed(scope);

                Object it$iv = composer.rememberedValue();
                if (invalid$iv || it$iv == ComposerEmpty.EMPTY) {
                    it$iv = new ActionTask(navController, 15, scope);
                    composer.updateRememberedValue(it$iv);
                }

                ActionFunction onClick = (ActionFunction) it$iv;

                composer.endReplaceableGroup(false);

                ElevatedCard.IconButton(onClick, null, false, null, null, ButtonContents.toggle, composer, 196608);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1883944725);

                composer.startReplaceableGroup(1601798443);
                // The back action depends only on the navigator, so only a new navigator rebuilds
                // it.
                boolean invalid$iv_navigator = composer.changedInstance(navigator);

                Object it$iv_navigator = composer.rememberedValue();
                if (invalid$iv_navigator || it$iv_navigator == ComposerEmpty.EMPTY) {
                    it$iv_navigator = new PopBackStackAction(8, navigator);
                    composer.updateRememberedValue(it$iv_navigator);
                }

                ActionFunction onClick_navigator = (ActionFunction) it$iv_navigator;

                composer.endReplaceableGroup(false);

                ElevatedCard.IconButton(onClick_navigator, null, false, null, null, ButtonContents.back, composer, 196608);
                composer.endReplaceableGroup(false);
            }
        }
        return Unit.INSTANCE;
    }
}
