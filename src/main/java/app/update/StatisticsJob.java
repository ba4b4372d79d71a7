/*
 * Coroutine body that returns TunnelManager.INSTANCE.statistics() as its result. create and invoke
 * make a fresh instance per call. invokeSuspend has no suspension point, so the statistics are
 * read on the thread running the coroutine and returned at once.
 */
package app.update;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.vpn.TunnelManager;

public final class StatisticsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public StatisticsJob(
        MainViewModel mainViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((StatisticsJob) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new StatisticsJob(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      // An exception from statistics() propagates and fails the coroutine; it is not boxed.
      return TunnelManager.INSTANCE
          .statistics();
    }
  }
