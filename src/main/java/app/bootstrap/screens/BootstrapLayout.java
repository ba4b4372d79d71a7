/*
 * Renders one screen layout as a composable lambda. When the Compose runtime calls invoke with a
 * composer and change flags, it builds a top bar from the title and back/logo flags, a bottom bar
 * from the route and expanded ids, a snackbar host from the SnackbarHostState, and a body lambda
 * carrying the UI state and every slot function. It then hands all four to r1_2.a. All state lives
 * in final fields set by the constructor, and invoke only reads them.
 */
package app.bootstrap.screens;

import J.r1_2;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavHostController;
import app.ui3.ScreenScaffold;
import app.update.MainUiState;
import app.vpn.ui.ComposableContent;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BootstrapLayout implements Function2 {
    /**
     * Read only by the top-bar lambda, together with showBack and showLogo.
     */
    public final String title;
    public final boolean showBack;
    public final boolean showLogo;
    /**
     * This CoroutineScope, the DrawerState in scope and the NavHostController in colors are each
     * passed to the top bar, the bottom bar and the body, so all three receive the same instances.
     */
    public final CoroutineScope navigator;
    public final DrawerState scope;
    public final NavHostController colors;
    public final String route;
    /**
     * Given to both the bottom bar and the body, so both see the same set object.
     */
    public final Set expandedIds;
    /**
     * Reaches only the snackbar-host lambda.
     */
    public final SnackbarHostState config;
    public final MainUiState state;
    /**
     * None of the slot functions is called here; invoke passes each one, along with tagline and
     * tagline2, into ScaffoldContent.
     */
    public final Function0 headerSlot;
    public final Function1 titleSlot;
    public final Function0 navSlot;
    public final Function0 bodySlot;
    public final Function0 footerSlot;
    public final Function0 actionSlot;
    public final Function0 fabSlot;
    public final Function1 iconSlot;
    public final Function1 hintSlot;
    public final Function1 badgeSlot;
    public final Function0 overlaySlot;
    public final String tagline;
    public final Function0 leadingSlot;
    public final Function0 trailingSlot;
    public final Function0 snackbarSlot;
    public final Function1 tagline2;
    public final Function1 toastSlot;
    public final Function0 switchAdjusted;
    public final Function0 iconContent;
    public final Function0 bottomSlot;
    public final Function0 dividerSlot;
    public final Function0 chipSlot;
    public final Function0 sheetSlot;
    public final Function0 dialogSlot;
    public final Function0 snackbarContent;

    /**
     * Stores every argument by reference with no null check or copy, so a caller that later
     * mutates expandedIds changes what the next invoke passes on.
     */
    public BootstrapLayout(String title, boolean showBack, boolean showLogo, CoroutineScope navigator, DrawerState scope, NavHostController colors, String route, Set expandedIds, SnackbarHostState config, MainUiState state, Function0 headerSlot, Function1 titleSlot, Function0 navSlot, Function0 bodySlot, Function0 footerSlot, Function0 actionSlot, Function0 fabSlot, Function1 iconSlot, Function1 hintSlot, Function1 badgeSlot, Function0 overlaySlot, String tagline, Function0 leadingSlot, Function0 trailingSlot, Function0 snackbarSlot, Function1 tagline2, Function1 toastSlot, Function0 switchAdjusted, Function0 iconContent, Function0 bottomSlot, Function0 dividerSlot, Function0 chipSlot, Function0 sheetSlot, Function0 dialogSlot, Function0 snackbarContent) {
        this.title = title;
        this.showBack = showBack;
        this.showLogo = showLogo;
        this.navigator = navigator;
        this.scope = scope;
        this.colors = colors;
        this.route = route;
        this.expandedIds = expandedIds;
        this.config = config;
        this.state = state;
        this.headerSlot = headerSlot;
        this.titleSlot = titleSlot;
        this.navSlot = navSlot;
        this.bodySlot = bodySlot;
        this.footerSlot = footerSlot;
        this.actionSlot = actionSlot;
        this.fabSlot = fabSlot;
        this.iconSlot = iconSlot;
        this.hintSlot = hintSlot;
        this.badgeSlot = badgeSlot;
        this.overlaySlot = overlaySlot;
        this.tagline = tagline;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.snackbarSlot = snackbarSlot;
        this.tagline2 = tagline2;
        this.toastSlot = toastSlot;
        this.switchAdjusted = switchAdjusted;
        this.iconContent = iconContent;
        this.bottomSlot = bottomSlot;
        this.dividerSlot = dividerSlot;
        this.chipSlot = chipSlot;
        this.sheetSlot = sheetSlot;
        this.dialogSlot = dialogSlot;
        this.snackbarContent = snackbarContent;
    }

    /**
     * Called by the Compose runtime with the composer and the change-flag int; it emits UI as a
     * side effect and always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int $force = ((Number) changedArg).intValue();
        // This is the usual Compose skip test: the body runs unless the low two flag bits equal 2,
        // meaning no input changed, and the composer currently allows skipping.
        if (($force & 3) != 2 || !$composer.getSkipping()) {
            long containerColor = 0L; // Color.Transparent, packed
            // Scaffold slots are created in order: top bar, bottom bar, snackbar host; body content last
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(933772434, true, new TopBarContent(this.title, this.showBack, this.showLogo, this.navigator, this.scope, this.colors), $composer, 54);
            ComposableLambda bottomBar = ComposableLambdaKt.rememberComposableLambda(1870488019, true, new ScreenScaffold(this.route, this.navigator, this.scope, this.colors, this.expandedIds, 2), $composer, 54);
            ComposableLambda snackbarHost = ComposableLambdaKt.rememberComposableLambda(-1487763692, true, new ComposableContent(4, this.config), $composer, 54);
            // The four lambdas, the packed container color and the composer go to r1_2.a in one
            // call. ScaffoldContent also receives colors, navigator, scope, route and expandedIds,
            // so the body drives the same drawer and navigation controller as the bars.
            r1_2.a(null, topBar, bottomBar, snackbarHost, null, 0, containerColor, 0L, null, ComposableLambdaKt.rememberComposableLambda(293161757, true, new ScaffoldContent(this.colors, this.state, this.headerSlot, this.titleSlot, this.navSlot, this.bodySlot, this.navigator, this.scope, this.route, this.footerSlot, this.actionSlot, this.fabSlot, this.iconSlot, this.hintSlot, this.badgeSlot, this.overlaySlot, this.tagline, this.leadingSlot, this.trailingSlot, this.snackbarSlot, this.tagline2, this.toastSlot, this.switchAdjusted, this.iconContent, this.bottomSlot, this.dividerSlot, this.expandedIds, this.chipSlot, this.sheetSlot, this.dialogSlot, this.snackbarContent), $composer, 54), $composer, 806882736);
        } else {
            // When nothing changed, the runtime keeps this group's previous output instead of
            // rebuilding the four lambdas.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
