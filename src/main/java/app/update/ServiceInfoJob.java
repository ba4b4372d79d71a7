package app.update;

import app.network.VpnCatalogCache;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Reads service info from whichever catalog cache the flow holds when the job runs, not when the
 * job was created.
 */
public final class ServiceInfoJob extends SuspendLambda implements Function2 {
    public final MainViewModel viewModel;

    public ServiceInfoJob(
        MainViewModel mainViewModel, Continuation continuation) {
      super(2, continuation);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
      return ((ServiceInfoJob) create((CoroutineScope) coroutineScope, (Continuation) continuation))
          .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
      return new ServiceInfoJob(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      ResultKt.throwOnFailure(obj);
      // If the flow holds a different type the cast throws ClassCastException, and a null value
      // fails when serviceInfo is called.
      return ((VpnCatalogCache) this.viewModel.appContainer
          .catalogCacheFlow.getValue()).serviceInfo();
    }
  }
