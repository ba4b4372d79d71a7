/*
 * Builds a fixed Material 3 colour scheme and typography once, in a static initialiser, and wraps
 * composable content in MaterialTheme with both. theme works as a restartable composable: it
 * records whether its content lambda changed and may skip when nothing did. Otherwise it reads
 * LocalView and, outside edit mode, remembers a ViewActionWrapper for that view and runs it as a
 * SideEffect after composition. The content is then handed to MaterialTheme. The restart scope
 * gets a lambda holding the original arguments so the runtime can call theme again on
 * recomposition.
 */
package ui.theme;

import app.image.state.ViewActionWrapper;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.vpn.ui.ProtoBlockLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import shims.JvmConstructors;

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
    public static final long colorSuccess;
    public static final long colorDanger;
    public static final long colorInverse;
    public static final long colorShadow;
    public static final long colorScrim;
    public static final long colorSurfaceBright;
    public static final ColorScheme colorScheme;
    public static final Typography typography;

    static {
        // Literals above Integer.MAX_VALUE go through ColorKt.Color as longs; smaller ones use
        // ColorKt.Color with an int.
        colorBackground = ColorKt.Color(4278586648L);
        colorPrimary = ColorKt.Color(4278983214L);
        colorSecondary = ColorKt.Color(4281193663L);
        colorTertiary = ColorKt.Color(4281908728L);
        colorError = ColorKt.Color(4286680312L);
        colorOnPrimary = ColorKt.Color(536870911);
        colorOnSecondary = ColorKt.Color(1442840575);
        colorOnTertiary = ColorKt.Color(352321535);
        colorOnBackground = ColorKt.Color(4294507260L);
        colorOnSurface = ColorKt.Color(4287931320L);
        colorOnSurfaceVariant = ColorKt.Color(4284410580L);
        // Same literal as colorTertiary, so the two colours are equal.
        colorOutline = ColorKt.Color(4281908728L);
        colorSuccess = ColorKt.Color(4281652121L);
        colorDanger = ColorKt.Color(4294472049L);
        colorInverse = ColorKt.Color(4279903026L);
        colorShadow = ColorKt.Color(4281549141L);
        colorScrim = ColorKt.Color(4280561732L);
        colorSurfaceBright = ColorKt.Color(4293444458L);
        long containerColor = ColorKt.Color(4279455306L);
        long variantColor = ColorKt.Color(4280166715L);
        long contrastColor = ColorKt.Color(4294967295L);
        ProvidableCompositionLocal<ColorScheme> defaults = ColorSchemeKt.getLocalColorScheme();
        // Named colours fill several slots: colorBackground three times, colorOnSurfaceVariant
        // three times and colorOnBackground twice. containerColor, variantColor and contrastColor
        // are used once each, and the remaining slots come from M.a_2.
        colorScheme = JvmConstructors.colorScheme(colorOnSurfaceVariant, colorBackground, containerColor, colorOnSurfaceVariant, M.a_2.c, colorOutline, colorBackground, M.a_2.k, M.a_2.f, M.a_2.s, M.a_2.g, M.a_2.t, M.a_2.h, colorBackground, colorOnBackground, colorOnPrimary, colorOnBackground, variantColor, colorOnSurface, colorOnSurfaceVariant, M.a_2.d, M.a_2.b, colorDanger, contrastColor, M.a_2.a, M.a_2.e, colorOnSecondary, M.a_2.i, M.a_2.j, M.a_2.l, M.a_2.r, M.a_2.m, M.a_2.n, M.a_2.o, M.a_2.p, M.a_2.q);
        // Eight text styles with sizes from TextUnitKt.getSp; the two styles that pass a sixth
        // argument also use a different last value, 16646140.
        typography = JvmConstructors.typography(JvmConstructors.textStyle(colorOnBackground, TextUnitKt.getSp(34), FontWeight.Companion.getBold(), TextUnitKt.getSp(-1), 0, 0L, 16777080), JvmConstructors.textStyle(colorOnBackground, TextUnitKt.getSp(26), FontWeight.Companion.getSemiBold(), 0L, 0, 0L, 16777208), JvmConstructors.textStyle(colorOnBackground, TextUnitKt.getSp(20), FontWeight.Companion.getSemiBold(), 0L, 0, 0L, 16777208), JvmConstructors.textStyle(colorOnBackground, TextUnitKt.getSp(16), FontWeight.Companion.getMedium(), 0L, 0, 0L, 16777208), JvmConstructors.textStyle(colorOnBackground, TextUnitKt.getSp(16), null, 0L, 0, TextUnitKt.getSp(24), 16646140), JvmConstructors.textStyle(colorOnSurface, TextUnitKt.getSp(14), null, 0L, 0, TextUnitKt.getSp(20), 16646140), JvmConstructors.textStyle(colorOnSurface, TextUnitKt.getSp(12), null, 0L, 0, 0L, 16777212), JvmConstructors.textStyle(colorOnBackground, TextUnitKt.getSp(14), FontWeight.Companion.getSemiBold(), TextUnitKt.getSp(0.8d), 0, 0L, 16777080), 24871);
    }

    public static final void theme(ComposableLambda composableLambda, Composer composer2, int changed) {
        int dirty;
        // Every start call here is matched by an end call on every path, which keeps the
        // composer's group structure balanced.
        composer2.startRestartGroup(385067461);
        // When the bits selected by 6 are zero, the caller gave no change information, so
        // changedInstance decides: 4 if the lambda instance differs from last time, 2 if it is the
        // same. Example: changed 0 with a new lambda gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = changed | (composer2.changedInstance(composableLambda) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The body is skipped only when dirty & 3 equals 2 (argument known unchanged) and the
        // composer is skipping. With dirty 4, 4 & 3 is 0, so the body runs.
        if ((dirty & 3) != 2 || !composer2.getSkipping()) {
            View view = (View) composer2.consume(AndroidCompositionLocals_androidKt.getLocalView());
            // This replace group must close on both branches of the edit-mode check, hence
            // endReplaceGroup after the if.
            composer2.startReplaceGroup(2132853988);
            // In edit mode, as in a layout preview, no remembered action or SideEffect is set up.
            if (!view.isInEditMode()) {
                composer2.startReplaceGroup(2132855377);
                boolean viewChanged = composer2.changedInstance(view);
                Object remembered = composer2.rememberedValue();
                // A new wrapper is made only when the view instance changed or nothing is
                // remembered yet, so recompositions with the same view reuse one Function0.
                if (viewChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = new ViewActionWrapper(9, view);
                    composer2.updateRememberedValue(remembered);
                }
                Function0<Unit> actionFunction = (Function0<Unit>) remembered;
                composer2.endReplaceGroup();
                // SideEffect runs the remembered action after each composition that gets applied.
                EffectsKt.SideEffect(actionFunction, composer2, 0);
            }
            composer2.endReplaceGroup();
            // Moves the argument's change bits into the slot MaterialTheme expects, e.g. (4 << 9) & 7168
            // = 2048.
            MaterialThemeKt.MaterialTheme(colorScheme, null, typography, (Function2) composableLambda, composer2, (dirty << 9) & 7168 | 390, 2);
        } else {
            composer2.skipToGroupEnd();
        }
        // A null scope means nothing can restart this group. Otherwise the lambda keeps the
        // content and the original changed value, not dirty, for the restart call.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ProtoBlockLambda2(composableLambda, changed, 1));
        }
    }
}
