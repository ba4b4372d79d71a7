package app.vpn.ui;

import V.a_2;

/**
 * Both wrappers are built once, when the class is first used, and shared by every caller.
 */
public abstract class ComposableSingletonsA {
    public static final a_2 logoutItemLambda = new a_2(-1999730598, MenuPreviewLambda.logoutItem, false);
    public static final a_2 speedButtonLambda = new a_2(923701462, MenuPreviewLambda.speedButton, false);
}
