package app.ui3;

/**
 * Each field is built once when the class loads, and every reader shares that one instance.
 */
public abstract class LambdaSingletons {
    public static final V.a_2 singletonLambda;

    static {
        final ScreenContent3 SpeedtestHistoryClear = ScreenContent3.SpeedtestHistoryClear;

        singletonLambda = new V.a_2(-842446280, SpeedtestHistoryClear, false);
    }
}
