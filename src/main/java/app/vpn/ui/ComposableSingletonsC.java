package app.vpn.ui;

import V.a_2;

public abstract class ComposableSingletonsC {
    /**
     * Built once and shared. Connect wraps UpdateButtons.BUTTON; disconnect wraps TEXT_BUTTON.
     */
    public static final a_2 connectLambda = new a_2(-109074433, UpdateButtons.BUTTON, false);
    public static final a_2 disconnectLambda = new a_2(406480524, UpdateButtons.TEXT_BUTTON, false);
}
