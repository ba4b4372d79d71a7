/*
 * Holds one ComposableLambda, made once at class load with tracking off, that wraps
 * ScreenContent3.ServersLoadFailed.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ErrorDialogCache {
    public static final ComposableLambda errorDialogContent = ComposableLambdaKt.composableLambdaInstance(-2032879720, false, ScreenContent3.ServersLoadFailed);
}
