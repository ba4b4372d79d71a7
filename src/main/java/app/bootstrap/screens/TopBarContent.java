package app.bootstrap.screens;

import app.callbacks.EffectContent;
import app.composable.ComposableLambda;
import app.composable.ComposableLambdas;
import app.coroutines.scope.CoroutineScopeHolder;
import app.core.Unit;
import app.graphics.ColorTokens;
import app.material.AppBarDefaults;
import app.material.SessionStore;
import app.material.TextDefaults;
import app.material.TextStyleSet;
import app.material.TopAppBars;
import app.material.TopBarColors;
import app.navigation.NavController;
import app.runtime.Composer2;
import ui.theme.AppTheme;
import app.tokens.TopBarTokens;
import app.vpn.ui.PlainComposableAction;

// Top app bar with the title and the navigation button.
public final class TopBarContent implements EffectContent {
    public final String title;
    public final CoroutineScopeHolder scope;
    public final SessionStore navigator;
    public final NavController navController;
    public final boolean showBack;
    public final boolean showClose;

    public TopBarContent(String str, boolean z, boolean z2, CoroutineScopeHolder coroutineScopeHolder, SessionStore sessionStore, NavController navController) {
        this.title = str;
        this.scope = coroutineScopeHolder;
        this.navigator = sessionStore;
        this.navController = navController;
        this.showBack = z;
        this.showClose = z2;
    }

    /**
     * Builds the title and button slots, then merges the theme colors over the palette defaults.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer2 composer = (Composer2) p1;
        Number p2Int = (Number) p2;
        if ((p2Int.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableLambda composableLambda = ComposableLambdas.composableLambda(-147702450, new PlainComposableAction(this.title, 2), composer);
            CoroutineScopeHolder coroutineScopeHolder = this.scope;
            SessionStore sessionStore = this.navigator;
            NavController navController = this.navController;
            boolean showBack = this.showBack;
            boolean showClose = this.showClose;

            // showBack and showClose become the button's two flags, so either being true shows the
            // toggle instead of back.
            ComposableLambda composableLambda2 = ComposableLambdas.composableLambda(1942697356, new ActionButtonContent(showBack, showClose, coroutineScopeHolder, sessionStore, navController), composer);

            float height = AppBarDefaults.containerHeight;

            long local = AppTheme.colorBackground;
            // Both container colors are derived from the theme background, at 0.72 and 0.92.
            long color = ColorTokens.color(0.72f, local);
            long color$default = ColorTokens.color(0.92f, local);
            long color2 = AppTheme.colorOnSurface;
            long scaledColor = ColorTokens.colorOnSurface;

            // The default colors are computed once and cached on the palette.
            TextStyleSet textStyles = (TextStyleSet) composer.consume(TextDefaults.localPalette);
            // The cache lives on the consumed palette, so bars sharing a palette compute the
            // defaults once; a different palette instance starts with an empty cache.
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
            long third = scaledColor != 16 ? scaledColor : computed.third;
            long fourth = color2 != 16 ? color2 : computed.fourth;
            long fifth = scaledColor != 16 ? scaledColor : computed.fifth;

            TopAppBars.TopAppBar(composableLambda, null, composableLambda2, null, 0.0f, null, new TopBarColors(first, second, third, fourth, fifth), composer, 390);
        }
        return Unit.INSTANCE;
    }
}
