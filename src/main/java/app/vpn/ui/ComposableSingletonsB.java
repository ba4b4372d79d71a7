/*
 * Keeps one shared, untracked ComposableLambda whose body takes an AnimatedContentScope and a
 * target VpnConnectionState and hands both to ConnectStageLabel.
 */
package app.vpn.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import app.vpn.VpnConnectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public abstract class ComposableSingletonsB {
    /**
     * Built once, when the class is first used, and shared; it wraps the ConnectStageLabel composable.
     */
    public static final ComposableLambda statusLambda = ComposableLambdaKt.composableLambdaInstance(1361788346, false,
        (Function4<AnimatedContentScope, VpnConnectionState, Composer, Integer, Unit>) (scope, stage, composer, changed) -> {
            // The runtime's change flags pass through unchanged, with no forced bit added, unlike
            // the restart lambdas elsewhere in this package.
            ConnectStageLabelKt.ConnectStageLabel(scope, stage, composer, changed);
            return Unit.INSTANCE;
        });
}
