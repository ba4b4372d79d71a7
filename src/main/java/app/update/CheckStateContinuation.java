/*
 * Resume frame for MainViewModelFrames.loadNewsBadge. On resume it stores the value in result,
 * sets the sign bit of label to mark the resume, and calls loadNewsBadge again with itself.
 */
package app.update;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckStateContinuation extends ContinuationImpl {
    public MainViewModel owner;
    public Object result;
    public int label;
    public final MainViewModel viewModel;

    public CheckStateContinuation(
        MainViewModel mainViewModel,
        ContinuationImpl continuationImpl) {
      super(continuationImpl);
      this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return MainViewModelFrames.loadNewsBadge(this.viewModel, this);
    }
  }
