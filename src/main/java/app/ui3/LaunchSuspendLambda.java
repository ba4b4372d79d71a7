/*
 * Coroutine body that, when run, launches a new SyncSuspendLambda in the view model scope of the
 * stored SyncRepository. invoke makes a fresh copy bound to the given continuation through create
 * and runs invokeSuspend on that copy directly with Unit. The repository is the only state carried
 * from one copy to the next.
 */
package app.ui3;

import app.sync.SyncRepository;
import app.sync.SyncSuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncRepository repository;

    public LaunchSuspendLambda(SyncRepository syncRepository, Continuation continuation) {
        super(2, continuation);
        this.repository = syncRepository;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The copy's body runs synchronously here rather than being resumed, and invoke returns
        // Unit whatever invokeSuspend produced.
        LaunchSuspendLambda lambda  = (LaunchSuspendLambda) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The scope argument is ignored; only the repository is copied into the new instance.
        return new LaunchSuspendLambda(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if result wraps a failure; with the Unit that invoke passes in,
        // it returns normally.
        ResultKt.throwOnFailure(result);
        SyncRepository repository = this.repository;

        // Hands a new SyncSuspendLambda over the same repository to launch, then returns Unit
        // right after. This body has no suspension point of its own.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(repository),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SyncSuspendLambda(repository, null)
        );
        return Unit.INSTANCE;
    }
}
