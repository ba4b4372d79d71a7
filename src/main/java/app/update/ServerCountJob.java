/*
 * Coroutine body that returns the server count from the repository in the view model's app
 * container. The count is returned directly as the coroutine's result. invokeSuspend has no
 * suspension point, so one invoke call produces the value.
 */
package app.update;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServerCountJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ServerCountJob(
        MainViewModel mainViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((ServerCountJob) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new ServerCountJob(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      // The container and repository are looked up when the body runs, so whatever getRepository
      // returns at that moment is used. Exceptions propagate.
      return this.viewModel.appContainer.getRepository().countServers();
    }
  }
