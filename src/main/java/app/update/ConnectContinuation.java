/*
 * Resume frame for MainViewModelFrames.handleDeviceRevoked. On resume it stores the value in
 * result, sets the sign bit of label, and calls handleDeviceRevoked again with itself as the
 * continuation.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConnectContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public ConnectContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return MainViewModelFrames.handleDeviceRevoked(this.viewModel, this);
    }
  }
