/*
 * Coroutine body that calls refresh(false) on the stored PricingViewModel each time it runs.
 * invoke makes a copy through create and runs that copy's body at once with Unit, returning Unit.
 * The view model is the only state copied between instances.
 */
package app.ui3;

import app.checkout.PricingViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetLoadingSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PricingViewModel loadingController;

    public SetLoadingSuspendLambda(PricingViewModel pricingViewModel, Continuation continuation) {
        super(2, continuation);
        this.loadingController = pricingViewModel;
    }

    @Override public final Object invoke(Object object, Object object2) {
        SetLoadingSuspendLambda category = (SetLoadingSuspendLambda) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        category.invokeSuspend(unit);
        return unit;
    }

    @Override public final Continuation create(Object object, Continuation continuation) {
        return new SetLoadingSuspendLambda(this.loadingController, continuation);
    }

    @Override public final Object invokeSuspend(Object result) {
        // Rethrows only if result wraps a failure; with the Unit that invoke supplies, execution
        // continues.
        ResultKt.throwOnFailure(result);
        // refresh gets false here, while SetTrueAction calls it with true.
        this.loadingController.refresh(false);
        return Unit.INSTANCE;
    }
}
