/*
 * Runs as a coroutine body with no suspension points: invoke makes a fresh instance through
 * create, bound to the caller's continuation, and runs invokeSuspend on it at once.
 */
package app.sync;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine app.ui3.LaunchSuspendLambda launches over a SyncRepository. Its callers give it
 * only the repository; it completes with Unit.
 */
public final class SyncSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SyncRepository repository;

    public SyncSuspendLambda(SyncRepository repository, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SyncSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The scope argument is ignored, and each copy keeps the same repository.
        return new SyncSuspendLambda(this.repository, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result has its exception rethrown here before anything returns.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
