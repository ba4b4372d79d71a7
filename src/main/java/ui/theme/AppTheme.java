package ui.theme;

import app.image.state.ViewActionWrapper;

import H0.K_2;

import J.E_2;
import J.G;
import J.c2_2;
import J.m0_2;

import M0.k_2;

import N.S0_2;
import N.d_2;
import N.l_2;
import N.p_2;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.vpn.ui.ProtoBlockLambda2;

import g0.N_2;
import g0.v_2;

/**
 * Palette, colour scheme and typography are all computed once, when the class loads.
 */
public abstract class AppTheme {
    public static final long colorBackground;
    public static final long colorPrimary;
    public static final long colorSecondary;
    public static final long colorTertiary;
    public static final long colorError;
    public static final long colorOnPrimary;
    public static final long colorOnSecondary;
    public static final long colorOnTertiary;
    public static final long colorOnBackground;
    public static final long colorOnSurface;
    public static final long colorOnSurfaceVariant;
    public static final long colorOutline;
    public static final long colorSurfaceContainer;
    public static final long colorSurfaceDim;
    public static final long colorInverse;
    public static final long colorShadow;
    public static final long colorScrim;
    public static final long colorSurfaceBright;
    public static final E_2 colorScheme;
    public static final c2_2 typography;

    static {
        // Literals above Integer.MAX_VALUE go through N_2.d as longs; smaller ones use N_2.c with
        // an int.
        colorBackground = N_2.d(4278586648L);
        colorPrimary = N_2.d(4278983214L);
        colorSecondary = N_2.d(4281193663L);
        colorTertiary = N_2.d(4281908728L);
        colorError = N_2.d(4286680312L);
        colorOnPrimary = N_2.c(536870911);
        colorOnSecondary = N_2.c(1442840575);
        colorOnTertiary = N_2.c(352321535);
        colorOnBackground = N_2.d(4294507260L);
        colorOnSurface = N_2.d(4287931320L);
        colorOnSurfaceVariant = N_2.d(4284410580L);
        colorOutline = N_2.d(4281908728L);
        colorSurfaceContainer = N_2.d(4281652121L);
        colorSurfaceDim = N_2.d(4294472049L);
        colorInverse = N_2.d(4279903026L);
        colorShadow = N_2.d(4281549141L);
        colorScrim = N_2.d(4280561732L);
        colorSurfaceBright = N_2.d(4293444458L);
        long containerColor = N_2.d(4279455306L);
        long variantColor = N_2.d(4280166715L);
        long contrastColor = v_2.d;
        S0_2 defaults = G.a;
        // All 36 arguments are positional: several slots reuse one palette colour, and the rest
        // come from M.a_2, so reordering changes which slot gets which colour.
        colorScheme = new E_2(colorOnSurfaceVariant, colorBackground, containerColor, colorOnSurfaceVariant, M.a_2.c, colorOutline, colorBackground, M.a_2.k, M.a_2.f, M.a_2.s, M.a_2.g, M.a_2.t, M.a_2.h, colorBackground, colorOnBackground, colorOnPrimary, colorOnBackground, variantColor, colorOnSurface, colorOnSurfaceVariant, M.a_2.d, M.a_2.b, colorSurfaceDim, contrastColor, M.a_2.a, M.a_2.e, colorOnSecondary, M.a_2.i, M.a_2.j, M.a_2.l, M.a_2.r, M.a_2.m, M.a_2.n, M.a_2.o, M.a_2.p, M.a_2.q);
        // Eight text styles with sizes from a.a_2.o; the two styles that pass a sixth argument
        // also use a different last value, 16646140.
        typography = new c2_2(new K_2(colorOnBackground, a.a_2.o(34), k_2.k, a.a_2.o(-1), 0, 0L, 16777080), new K_2(colorOnBackground, a.a_2.o(26), k_2.j, 0L, 0, 0L, 16777208), new K_2(colorOnBackground, a.a_2.o(20), k_2.j, 0L, 0, 0L, 16777208), new K_2(colorOnBackground, a.a_2.o(16), k_2.i, 0L, 0, 0L, 16777208), new K_2(colorOnBackground, a.a_2.o(16), null, 0L, 0, a.a_2.o(24), 16646140), new K_2(colorOnSurface, a.a_2.o(14), null, 0L, 0, a.a_2.o(20), 16646140), new K_2(colorOnSurface, a.a_2.o(12), null, 0L, 0, 0L, 16777212), new K_2(colorOnBackground, a.a_2.o(14), k_2.j, a.a_2.n(0.8d), 0, 0L, 16777080), 24871);
    }

    /**
     * Compose-style function: group key, a changed bitmask for composableLambda, and a restart
     * scope registered at the end.
     */
    public static final void theme(V.a_2 composableLambda, p_2 composer2, int changed) {
        int dirty;
        composer2.T(385067461);
        // When the low two bits are unset, compare composableLambda now: 4 means changed, 2 means
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer2.h(composableLambda) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The body is skipped only when the argument is unchanged and the composer allows
        // skipping.
        if ((dirty & 3) != 2 || !composer2.x()) {
            View view = (View) composer2.k(AndroidCompositionLocals_androidKt.f);
            composer2.R(2132853988);
            // Views in edit mode, such as layout previews, do not get the side effect.
            if (!view.isInEditMode()) {
                composer2.R(2132855377);
                boolean viewChanged = composer2.h(view);
                Object remembered = composer2.G();
                // The action is rebuilt only when the view changes or nothing has been remembered
                // yet.
                if (viewChanged || remembered == l_2.a) {
                    remembered = new ViewActionWrapper(9, view);
                    composer2.b0(remembered);
                }
                I3.a_2 actionFunction = (I3.a_2) remembered;
                composer2.p(false);
                d_2.h(actionFunction, composer2);
            }
            composer2.p(false);
            // Moves the argument's change bits into the slot m0_2.a expects, e.g. (4 << 9) & 7168
            // = 2048.
            m0_2.a(colorScheme, null, typography, composableLambda, composer2, (dirty << 9) & 7168 | 390);
        } else {
            composer2.L();
        }
        // Reruns theme with the original changed value when this scope recomposes.
        N.m0_2 scope = composer2.r();
        if (scope != null) {
            scope.d = new ProtoBlockLambda2(composableLambda, changed, 1);
        }
    }
}
