/*
 * Coroutine body with the same work as ServerCountJob: it reads countServers() from the
 * container's repository and returns that count as its result. create builds a new instance for
 * each continuation, and invoke runs it at once without suspending.
 */
package app.update;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ServerCountRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ServerCountRefreshJob(
        MainViewModel mainViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((ServerCountRefreshJob) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new ServerCountRefreshJob(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      // The repository is fetched when the body runs, not at construction. An exception from
      // countServers() fails the coroutine.
      return this.viewModel.appContainer.getRepository().countServers();
    }
  }
