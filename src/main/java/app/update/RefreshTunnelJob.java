/*
 * Coroutine body that calls the view model's connect() once and finishes with Unit. create builds
 * a fresh instance tied to the given continuation, and invoke runs it immediately. There is no
 * suspension point, so the body ends as soon as connect() returns.
 */
package app.update;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshTunnelJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public RefreshTunnelJob(
        MainViewModel mainViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((RefreshTunnelJob) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new RefreshTunnelJob(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      // An exception from connect() propagates out of invokeSuspend and fails the coroutine.
      this.viewModel.connect();
      return Unit.INSTANCE;
    }
  }
