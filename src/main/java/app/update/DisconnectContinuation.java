/*
 * Resume frame for MainViewModelFrames.shutdownSession. On resume it stores the value in result,
 * sets the sign bit of label, and calls shutdownSession again with itself as the continuation.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DisconnectContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public DisconnectContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return MainViewModelFrames.shutdownSession(this.viewModel, this);
    }
  }
