/*
 * Creates one shared ComposableLambda at class initialisation, with the
 * ScreenContent3.SpeedtestHistoryClear constant as its body and a fixed integer key, and exposes
 * it as a static final field.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class LambdaSingletons {
    public static final ComposableLambda singletonLambda;

    static {
        final ScreenContent3 SpeedtestHistoryClear = ScreenContent3.SpeedtestHistoryClear;

        singletonLambda = ComposableLambdaKt.composableLambdaInstance(-842446280, false, SpeedtestHistoryClear);
    }
}
