package app.ui3;

import lambda.ComposableLambda;

/**
 * Created once at class load, so callers share this one instance.
 */
public abstract class ErrorDialogCache {
    public static final ComposableLambda errorDialogContent = new ComposableLambda(-2032879720, ScreenContent3.ServersLoadFailed, false);
}
