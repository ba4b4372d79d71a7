/*
 * Coroutine body that calls refreshNews on the stored NewsViewModel each time it runs. invoke
 * makes a copy through create for the given continuation and runs that copy's body at once with
 * Unit, returning Unit.
 */
package app.ui3;

import app.checkout.NewsViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelRefreshLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewsViewModel viewModel;

    public ViewModelRefreshLambda(NewsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ViewModelRefreshLambda lambda = (ViewModelRefreshLambda) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Only the view model is copied; the scope argument is ignored.
        return new ViewModelRefreshLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if result wraps a failure, which never happens with the Unit that invoke
        // passes.
        ResultKt.throwOnFailure(result);
        this.viewModel.refreshNews();
        return Unit.INSTANCE;
    }
}
