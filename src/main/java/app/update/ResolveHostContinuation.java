/*
 * On resume it stores the value, sets the sign bit of label, and calls loadCatalog with this
 * frame. If loadCatalog suspends, the COROUTINE_SUSPENDED marker is returned unchanged so that the
 * caller also suspends. Any other value is wrapped by SuspendBlocks.boxedResult.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.sync.Mutex;

/**
 * Resume frame for loadCatalog. It keeps an endpoint and a first value across suspensions.
 */
public final class ResolveHostContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public Mutex endpoint;
    public Object first;
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ResolveHostContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      Object loadMobileCatalog = MainViewModelFrames.loadCatalog(this.viewModel, this);
      // The identity check against the marker must come before boxing, because boxing the marker
      // would hide the suspension from the caller.
      return loadMobileCatalog == CoroutineSingletons.COROUTINE_SUSPENDED ? loadMobileCatalog : SuspendBlocks.boxedResult(loadMobileCatalog);
    }
  }
