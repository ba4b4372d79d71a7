/*
 * Resume frame for connectTunnel. It holds a Mutex in profile, plus result and input slots, across
 * suspensions. On resume the value goes into input, the sign bit of label is set, and
 * connectTunnel is re-entered with this frame.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class ReconnectContinuation extends ContinuationImpl {
    public Object result;
    public Mutex profile;
    public Object input;
    public int label;
    public final MainViewModel viewModel;

    public ReconnectContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.input = obj;
      this.label |= Integer.MIN_VALUE;
      return MainViewModelFrames.connectTunnel(this.viewModel, this);
    }
  }
