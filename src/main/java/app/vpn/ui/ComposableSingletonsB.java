package app.vpn.ui;

import V.a_2;

public abstract class ComposableSingletonsB {
    /**
     * Built once, when the class is first used, and shared; it wraps ConnectStageLabel.INSTANCE.
     */
    public static final a_2 statusLambda = new a_2(1361788346, ConnectStageLabel.INSTANCE, false);
}
