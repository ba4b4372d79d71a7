/*
 * Builds six ComposableLambda instances once, when the class is initialised. Each wraps one enum
 * constant with a fixed integer key and false as the second argument, and the constant serves as
 * the lambda body. The fields are static final, so every reader shares the same six instances.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class IconLambdaSingletons {
    public static final ComposableLambda iconLambda;
    public static final ComposableLambda iconLambdaB;
    public static final ComposableLambda iconLambdaC;
    public static final ComposableLambda iconLambdaD;
    public static final ComposableLambda iconLambdaE;
    public static final ComposableLambda iconLambdaF;

    static {
        final ScreenContent3 SupportNewTicket = ScreenContent3.SupportNewTicket;
        // The first argument is a fixed integer key; the six keys used in this class are all
        // different from each other.
        iconLambda = ComposableLambdaKt.composableLambdaInstance(-311180617, false, SupportNewTicket);

        final ScreenContent3 RatingStars = ScreenContent3.RatingStars;
        iconLambdaB = ComposableLambdaKt.composableLambdaInstance(1713694950, false, RatingStars);

        final ScreenContent3 SupportNoTickets = ScreenContent3.SupportNoTickets;
        iconLambdaC = ComposableLambdaKt.composableLambdaInstance(-579119570, false, SupportNoTickets);

        // iconLambdaD wraps DialogContent.Empty, the only entry here not taken from
        // ScreenContent3.
        final DialogContent Empty = DialogContent.Empty;
        iconLambdaD = ComposableLambdaKt.composableLambdaInstance(-664197173, false, Empty);

        final ScreenContent3 SupportYourTickets = ScreenContent3.SupportYourTickets;
        iconLambdaE = ComposableLambdaKt.composableLambdaInstance(-721554428, false, SupportYourTickets);

        final ScreenContent3 Back = ScreenContent3.Back;
        iconLambdaF = ComposableLambdaKt.composableLambdaInstance(-1156230391, false, Back);
    }
}
