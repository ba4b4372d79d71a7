package app.ui3;

public abstract class IconLambdaSingletons {
    public static final V.a_2 iconLambda;
    public static final V.a_2 iconLambdaB;
    public static final V.a_2 iconLambdaC;
    public static final V.a_2 iconLambdaD;
    public static final V.a_2 iconLambdaE;
    public static final V.a_2 iconLambdaF;

    static {
        // All six instances are created once, in this order, when the class first loads. Every
        // caller shares them, and each one passes false as its last argument.
        final ScreenContent3 SupportNewTicket = ScreenContent3.SupportNewTicket;
        iconLambda = new V.a_2(-311180617, SupportNewTicket, false);

        final ScreenContent3 RatingStars = ScreenContent3.RatingStars;
        iconLambdaB = new V.a_2(1713694950, RatingStars, false);

        final ScreenContent3 SupportNoTickets = ScreenContent3.SupportNoTickets;
        iconLambdaC = new V.a_2(-579119570, SupportNoTickets, false);

        final DialogContent Empty = DialogContent.Empty;
        // This one wraps a DialogContent value, not a ScreenContent3 value.
        iconLambdaD = new V.a_2(-664197173, Empty, false);

        final ScreenContent3 SupportYourTickets = ScreenContent3.SupportYourTickets;
        iconLambdaE = new V.a_2(-721554428, SupportYourTickets, false);

        final ScreenContent3 Back = ScreenContent3.Back;
        iconLambdaF = new V.a_2(-1156230391, Back, false);
    }
}
