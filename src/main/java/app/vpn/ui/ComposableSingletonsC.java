package app.vpn.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsC {
    /**
     * Built once and shared. Connect wraps the "update now" button content; disconnect wraps the "later" one.
     */
    public static final ComposableLambda connectLambda = ComposableLambdaKt.composableLambdaInstance(-109074433, false, UpdateButtonsKt.getUpdateNowButtonContent());
    public static final ComposableLambda disconnectLambda = ComposableLambdaKt.composableLambdaInstance(406480524, false, UpdateButtonsKt.getUpdateLaterButtonContent());
}
