/*
 * Builds the screen's top app bar from three parts: the title text as one remembered composable
 * lambda, the navigation button as an ActionButtonContent lambda, and a TopBarColors set. The
 * colors start from theme values and from two values that g0.v_2.b derives from the theme
 * background. Any of these left unspecified falls back to defaults computed once from the current
 * palette.
 */
package app.bootstrap.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import app.material.AppBarDefaults;
import androidx.compose.material3.DrawerState;
import app.material.TextDefaults;
import app.material.TextStyleSet;
import app.material.TopAppBars;
import app.material.TopBarColors;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import ui.theme.AppTheme;
import app.tokens.TopBarTokens;
import app.vpn.ui.PlainComposableAction;

// Top app bar with the title and the navigation button.
public final class TopBarContent implements Function2 {
    public final String title;
    public final CoroutineScope scope;
    public final DrawerState navigator;
    public final NavHostController navController;
    public final boolean showBack;
    public final boolean showClose;

    /**
     * The constructor takes showBack before showClose. ActionButtonContent takes the same two
     * flags as enabled and then visible, so showBack becomes enabled.
     */
    public TopBarContent(String str, boolean z, boolean z2, CoroutineScope coroutineScopeHolder, DrawerState sessionStore, NavHostController navController) {
        this.title = str;
        this.scope = coroutineScopeHolder;
        this.navigator = sessionStore;
        this.navController = navController;
        this.showBack = z;
        this.showClose = z2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        Number p2Int = (Number) p2;
        // With unchanged inputs and a composer that allows skipping, the whole bar is skipped.
        if ((p2Int.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Each rememberComposableLambda call keeps its lambda in the composition under its own
            // key and swaps in the new block on recomposition. Changed titles or flags therefore
            // reach the same lambda object.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda(-147702450, true, new PlainComposableAction(this.title, 2), composer, 54);
            CoroutineScope coroutineScopeHolder = this.scope;
            DrawerState sessionStore = this.navigator;
            NavHostController navController = this.navController;
            boolean showBack = this.showBack;
            boolean showClose = this.showClose;

            ComposableLambda composableLambda2 = ComposableLambdaKt.rememberComposableLambda(1942697356, true, new ActionButtonContent(showBack, showClose, coroutineScopeHolder, sessionStore, navController), composer, 54);

            float height = AppBarDefaults.containerHeight;

            long local = AppTheme.colorBackground;
            // color and color$default come from the theme background with the factors 0.72 and
            // 0.92, and they feed first and second.
            long color = g0.v_2.b(0.72f, local);
            long color$default = g0.v_2.b(0.92f, local);
            long color2 = AppTheme.colorOnSurface;
            long scaledColor = AppTheme.colorOnSurface;

            // The default colors are computed once and cached on the palette.
            TextStyleSet textStyles = (TextStyleSet) composer.consume(TextDefaults.localPalette);
            TopBarColors computed = textStyles.cachedTopBarColors;
            if (computed == null) {
                float tokenHeight = TopBarTokens.height;
                long local2 = TextDefaults.colorFor(textStyles, 35);
                long local3 = TextDefaults.colorFor(textStyles, TopBarTokens.secondColorToken);
                long local4 = TextDefaults.colorFor(textStyles, TopBarTokens.thirdColorToken);
                long local5 = TextDefaults.colorFor(textStyles, TopBarTokens.fourthColorToken);
                long local6 = TextDefaults.colorFor(textStyles, TopBarTokens.fifthColorToken);
                computed = new TopBarColors(local2, local3, local4, local5, local6);
                textStyles.cachedTopBarColors = computed;
            }

            // 16 marks an unspecified color, which falls back to the default.
            long first = color != 16 ? color : computed.first;
            long second = color$default != 16 ? color$default : computed.second;
            // third and fifth both take scaledColor, which holds the same theme value as color2.
            // So whenever that value is not 16, third, fourth and fifth end up equal.
            long third = scaledColor != 16 ? scaledColor : computed.third;
            long fourth = color2 != 16 ? color2 : computed.fourth;
            long fifth = scaledColor != 16 ? scaledColor : computed.fifth;

            TopAppBars.TopAppBar(composableLambda, null, composableLambda2, null, 0.0f, null, new TopBarColors(first, second, third, fourth, fifth), composer, 390);
        }
        return Unit.INSTANCE;
    }
}
