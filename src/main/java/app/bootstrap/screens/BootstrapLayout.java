package app.bootstrap.screens;

import J.F1_2;
import J.b0_2;
import J.r1_2;
import app.ui3.ScreenScaffold;
import app.update.MainUiState;
import app.vpn.ui.ComposableContent;

import java.util.Set;

/**
 * Scaffold content for a screen. Every field is passed through unchanged to the top bar, bottom
 * bar, snackbar host or body.
 */
public final class BootstrapLayout implements I3.e_2 {
    public final String title;
    public final boolean showBack;
    public final boolean showLogo;
    public final Y3.c_2 navigator;
    public final b0_2 scope;
    public final t1.A_2 colors;
    public final String route;
    public final Set expandedIds;
    public final F1_2 config;
    public final MainUiState state;
    public final I3.a_2 headerSlot;
    public final I3.c_2 titleSlot;
    public final I3.a_2 navSlot;
    public final I3.a_2 bodySlot;
    public final I3.a_2 footerSlot;
    public final I3.a_2 actionSlot;
    public final I3.a_2 fabSlot;
    public final I3.c_2 iconSlot;
    public final I3.c_2 hintSlot;
    public final I3.c_2 badgeSlot;
    public final I3.a_2 overlaySlot;
    public final String tagline;
    public final I3.a_2 leadingSlot;
    public final I3.a_2 trailingSlot;
    public final I3.a_2 snackbarSlot;
    public final I3.c_2 tagline2;
    public final I3.c_2 toastSlot;
    public final I3.a_2 switchAdjusted;
    public final I3.a_2 iconContent;
    public final I3.a_2 bottomSlot;
    public final I3.a_2 dividerSlot;
    public final I3.a_2 chipSlot;
    public final I3.a_2 sheetSlot;
    public final I3.a_2 dialogSlot;
    public final I3.a_2 snackbarContent;

    public BootstrapLayout(String title, boolean showBack, boolean showLogo, Y3.c_2 navigator, b0_2 scope, t1.A_2 colors, String route, Set expandedIds, F1_2 config, MainUiState state, I3.a_2 headerSlot, I3.c_2 titleSlot, I3.a_2 navSlot, I3.a_2 bodySlot, I3.a_2 footerSlot, I3.a_2 actionSlot, I3.a_2 fabSlot, I3.c_2 iconSlot, I3.c_2 hintSlot, I3.c_2 badgeSlot, I3.a_2 overlaySlot, String tagline, I3.a_2 leadingSlot, I3.a_2 trailingSlot, I3.a_2 snackbarSlot, I3.c_2 tagline2, I3.c_2 toastSlot, I3.a_2 switchAdjusted, I3.a_2 iconContent, I3.a_2 bottomSlot, I3.a_2 dividerSlot, I3.a_2 chipSlot, I3.a_2 sheetSlot, I3.a_2 dialogSlot, I3.a_2 snackbarContent) {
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

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        N.p_2 $composer = (N.p_2) composerArg;
        int $force = ((Number) changedArg).intValue();
        // The layout renders unless the low two bits of changedArg equal 2 and x() returns true.
        // For example, 6 (6 & 3 = 2) with x() true goes to L(), while 5 (5 & 3 = 1) always
        // renders.
        if (($force & 3) != 2 || !$composer.x()) {
            // This is the container color handed to the scaffold call below.
            long containerColor = g0.v_2.g;
            // Scaffold slots are created in order: top bar, bottom bar, snackbar host; body content last
            V.a_2 topBar = V.f_2.b(933772434, new TopBarContent(this.title, this.showBack, this.showLogo, this.navigator, this.scope, this.colors), $composer);
            // The bottom bar gets the same route, navigator, scope, colors and expandedIds as the
            // body, with kind 2.
            V.a_2 bottomBar = V.f_2.b(1870488019, new ScreenScaffold(this.route, this.navigator, this.scope, this.colors, this.expandedIds, 2), $composer);
            // config reaches only the snackbar host, never the body.
            V.a_2 snackbarHost = V.f_2.b(-1487763692, new ComposableContent(4, this.config), $composer);
            // Each wrapped lambda has its own fixed key. The body goes last, after the container
            // color, and null and 0 fill the parameters this screen leaves unused.
            r1_2.a(null, topBar, bottomBar, snackbarHost, null, 0, containerColor, 0L, null, V.f_2.b(293161757, new ScaffoldContent(this.colors, this.state, this.headerSlot, this.titleSlot, this.navSlot, this.bodySlot, this.navigator, this.scope, this.route, this.footerSlot, this.actionSlot, this.fabSlot, this.iconSlot, this.hintSlot, this.badgeSlot, this.overlaySlot, this.tagline, this.leadingSlot, this.trailingSlot, this.snackbarSlot, this.tagline2, this.toastSlot, this.switchAdjusted, this.iconContent, this.bottomSlot, this.dividerSlot, this.expandedIds, this.chipSlot, this.sheetSlot, this.dialogSlot, this.snackbarContent), $composer), $composer, 806882736);
        } else {
            $composer.L();
        }
        return v3.y_2.a;
    }
}
