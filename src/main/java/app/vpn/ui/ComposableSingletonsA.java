/*
 * Holds two shared ComposableLambda wrappers, created when the class initializes, around the
 * logoutItem (kind 0) and speedButton (kind 1) instances of MenuPreviewLambda; the false argument
 * marks both as untracked.
 */
package app.vpn.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsA {
    public static final ComposableLambda logoutItemLambda = ComposableLambdaKt.composableLambdaInstance(-1999730598, false, MenuPreviewLambda.logoutItem);
    public static final ComposableLambda speedButtonLambda = ComposableLambdaKt.composableLambdaInstance(923701462, false, MenuPreviewLambda.speedButton);
}
