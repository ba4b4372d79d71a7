/*
 * Holds three ComposableLambda instances, each created once when the class loads with a fixed key,
 * tracking turned off and a shared content singleton, so every caller reuses the same objects.
 */
package app.ui3;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableCache {
    public static final ComposableLambda cancelButtonContent = ComposableLambdaKt.composableLambdaInstance(-1313891798, false, DialogContent.ACTION_CANCEL);
    public static final ComposableLambda confirmButtonContent = ComposableLambdaKt.composableLambdaInstance(1521018002, false, ScreenContent3.CheckoutNoMethods);
    public static final ComposableLambda checkoutCopyContent = ComposableLambdaKt.composableLambdaInstance(903455602, false, DialogContent.CHECKOUT_COPY);
}
