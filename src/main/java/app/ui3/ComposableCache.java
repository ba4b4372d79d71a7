package app.ui3;

import lambda.ComposableLambda;

/**
 * Lambdas created once at class load, so every caller shares the same instance.
 */
public abstract class ComposableCache {
    public static final ComposableLambda cancelButtonContent = new ComposableLambda(-1313891798, DialogContent.ACTION_CANCEL, false);
    public static final ComposableLambda confirmButtonContent = new ComposableLambda(1521018002, ScreenContent3.CheckoutNoMethods, false);
    public static final ComposableLambda checkoutCopyContent = new ComposableLambda(903455602, DialogContent.CHECKOUT_COPY, false);
}
